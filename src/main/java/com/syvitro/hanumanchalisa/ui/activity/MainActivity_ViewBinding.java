/*
 * Connects MainActivity to its layout through ButterKnife. The constructor looks up each required
 * view in source, assigns the target's fields, and gives each clickable view a
 * DebouncingOnClickListener that forwards to target.onClick; the ids wired here are the same set
 * listed in MainActivity's @OnClick. Each clickable view is also kept in a field of its own so
 * unbind can detach its listener later. unbind clears the target's fields and every listener, then
 * drops the references, and a second call throws IllegalStateException.
 */
package com.syvitro.hanumanchalisa.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvitro.hanumanchalisa.R;
import com.syvitro.hanumanchalisa.utility.SlowViewPager;
import com.waynell.library.DropAnimationView;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private MainActivity target;

    private View view2131296376;
    private View view2131296377;
    private View view2131296384;
    private View view2131296558;
    private View view2131296393;
    private View view2131296455;
    private View view2131296389;
    private View view2131296451;
    private View view2131296450;
    private View view2131296446;
    private View view2131296452;
    private View view2131296453;
    private View view2131296381;
    private View view2131296378;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Binds against the window's decor view, so it must be called after setContentView, or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        // One local reused for each lookup; each result is copied into its own field before the
        // next lookup overwrites it.
        View view;
        // Views without a click binding are found and cast in one step.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", SlowViewPager.class);
        // The description string is only used for the error raised when the view is missing or has
        // the wrong type.
        view = Utils.findRequiredView(source, R.id.imgBellOne, "field 'imgBellOne' and method 'onClick'");
        target.imgBellOne = Utils.castView(view, R.id.imgBellOne, "field 'imgBellOne'", ImageView.class);
        view2131296376 = view;
        // DebouncingOnClickListener filters out bursts of clicks, so rapid taps do not each reach
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgBellTwo, "field 'imgBellTwo' and method 'onClick'");
        target.imgBellTwo = Utils.castView(view, R.id.imgBellTwo, "field 'imgBellTwo'", ImageView.class);
        view2131296377 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.view = Utils.findRequiredViewAsType(source, R.id.dropAnimationView, "field 'view'", DropAnimationView.class);
        target.imgHanumanji = Utils.findRequiredViewAsType(source, R.id.imgHanumanji, "field 'imgHanumanji'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.imgHoroscope, "field 'imgHoroscope' and method 'onClick'");
        target.imgHoroscope = Utils.castView(view, R.id.imgHoroscope, "field 'imgHoroscope'", ImageView.class);
        view2131296384 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This view and the ones after it have no field in MainActivity, only the click binding,
        // so the reference kept here is what lets unbind reach it.
        view = Utils.findRequiredView(source, R.id.txtRemoveAd, "method 'onClick'");
        view2131296558 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgRemoveAd, "method 'onClick'");
        view2131296393 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.relSetWallPaper, "method 'onClick'");
        view2131296455 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgNewHoroscope, "method 'onClick'");
        view2131296389 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.relImagePost, "method 'onClick'");
        view2131296451 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.relHanumanjiName, "method 'onClick'");
        view2131296450 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.relChalisa, "method 'onClick'");
        view2131296446 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.relMala, "method 'onClick'");
        view2131296452 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.relMusic, "method 'onClick'");
        view2131296453 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgFlowers, "method 'onClick'");
        view2131296381 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgConch, "method 'onClick'");
        view2131296378 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Must run at most once: target is taken and nulled first, so a second call fails fast instead
     * of touching cleared views.
     */
    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, MainActivity's view fields are null, so code using them once unbind has run
        // throws NullPointerException.
        target.viewPager = null;
        target.imgBellOne = null;
        target.imgBellTwo = null;
        target.view = null;
        target.imgHanumanji = null;
        target.imgHoroscope = null;

        // Each listener is removed before its reference is dropped, so the views stop holding
        // anonymous listeners that capture target.
        view2131296376.setOnClickListener(null);
        view2131296376 = null;
        view2131296377.setOnClickListener(null);
        view2131296377 = null;
        view2131296384.setOnClickListener(null);
        view2131296384 = null;
        view2131296558.setOnClickListener(null);
        view2131296558 = null;
        view2131296393.setOnClickListener(null);
        view2131296393 = null;
        view2131296455.setOnClickListener(null);
        view2131296455 = null;
        view2131296389.setOnClickListener(null);
        view2131296389 = null;
        view2131296451.setOnClickListener(null);
        view2131296451 = null;
        view2131296450.setOnClickListener(null);
        view2131296450 = null;
        view2131296446.setOnClickListener(null);
        view2131296446 = null;
        view2131296452.setOnClickListener(null);
        view2131296452 = null;
        view2131296453.setOnClickListener(null);
        view2131296453 = null;
        view2131296381.setOnClickListener(null);
        view2131296381 = null;
        view2131296378.setOnClickListener(null);
        view2131296378 = null;
    }
}
