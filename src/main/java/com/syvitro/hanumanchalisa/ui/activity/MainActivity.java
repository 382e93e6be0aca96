/*
 * Runs the home screen. A SlowViewPager of images advances every ten seconds: a Timer thread posts
 * the Update runnable to a main-thread handler, and a tap reported by the adapter shows the next
 * page and restarts that timer. onClick plays bell, conch and chant sounds, runs the flower-drop
 * and conch scale animations, opens FragmentContainerActivity with a "param" naming the screen,
 * opens other activities, starts a purchase or sets the visible image as wallpaper. The flower
 * effect grows with the level counter and is wound down by the cancel runnable 18 s after the last
 * tap; onPause silences sound and resets that state, and isDestory stops the timer after
 * destruction.
 */
package com.syvitro.hanumanchalisa.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.syvitro.hanumanchalisa.R;
import com.syvitro.hanumanchalisa.SingletonApp;
import com.syvitro.hanumanchalisa.adapter.ImageAdapter;
import com.syvitro.hanumanchalisa.keyinterface.OnClickListener;
import com.syvitro.hanumanchalisa.notification.AlarmUtils;
import com.syvitro.hanumanchalisa.ui.fragment.AshtotramFragment;
import com.syvitro.hanumanchalisa.ui.fragment.ChalisaFragment;
import com.syvitro.hanumanchalisa.ui.fragment.HoroscopeFragment;
import com.syvitro.hanumanchalisa.ui.fragment.MalaFragment;
import com.syvitro.hanumanchalisa.utility.AlphafadeTransformer;
import com.syvitro.hanumanchalisa.utility.AppRater;
import com.syvitro.hanumanchalisa.utility.InAppPurchaseHelper;
import com.syvitro.hanumanchalisa.utility.SlowViewPager;
import com.syvitro.hanumanchalisa.utility.SoundManager;
import com.syvitro.hanumanchalisa.utility.Utility;
import com.waynell.library.DropAnimationView;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity implements OnClickListener {
    @BindView(R.id.viewPager)
    SlowViewPager viewPager;
    @BindView(R.id.imgBellOne)
    ImageView imgBellOne;
    @BindView(R.id.imgBellTwo)
    ImageView imgBellTwo;
    @BindView(R.id.dropAnimationView)
    DropAnimationView view;
    @BindView(R.id.imgHanumanji)
    ImageView imgHanumanji;
    @BindView(R.id.imgHoroscope)
    ImageView imgHoroscope;
    SoundManager soundManager;
    /**
     * Guards the conch effect: false while its animation runs, so taps are ignored until
     * onAnimationEnd or onPause sets it back to true.
     */
    boolean isComplete = true;
    /**
     * Flower taps since the last reset by cancel or onPause; it picks how many drop animations a
     * tap starts.
     */
    int level;
    /**
     * First delay and repeat interval of the auto-scroll timer in milliseconds: the first page
     * change comes 10 s after autoScroll, then one every 10 s.
     */
    final long DELAY_MS = 10000;
    final long PERIOD_MS = 10000;
    /**
     * Replaced on each autoScroll call; onViewClick cancels the old one first so only one timer
     * posts Update.
     */
    Timer timer;
    /**
     * The page the next step shows; page 0 already shows at start.
     */
    private int currentPage = 1;
    /**
     * Created on the main thread in setHandler, so Update posted from the timer thread runs where
     * the pager may be touched.
     */
    private Handler handler;
    private Runnable Update;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Schedules cancel for the flower effect; the pending callback is removed on each new flower
     * tap and in onDestroy.
     */
    Handler frequencyHandler;
    ImageAdapter adapter;
    private InAppPurchaseHelper inAppPurchaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        init();
    }


    /**
     * setHandler must run before autoScroll, because the timer task posts the Update runnable that
     * setHandler creates.
     */
    private void init() {
        inAppPurchaseHelper = new InAppPurchaseHelper(this);
        new AlarmUtils(this).setAlarm();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Utility.setTintColor(imgHanumanji, Color.WHITE);
        Utility.setTintColor(imgHoroscope, Color.WHITE);

        adapter = new ImageAdapter();
        adapter.setOnClickListener(this);
        viewPager.setDurationScroll(5000);
        // Keeps every page alive, and the limit doubles as the page count: Update wraps on it and
        // the timer task posts nothing when it is 0 or 1.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);
        viewPager.setPageTransformer(true, new AlphafadeTransformer());
        soundManager = SoundManager.getInstance(this);

        view.setDrawables(R.drawable.img_white_flowers, R.drawable.ic_red_flowers, R.drawable.ic_sunflowers, R.drawable.ic_white_flowers);
        view.setEnableRotationAnimation(true);

        frequencyHandler = new Handler();
        isComplete = true;
        setHandler();
        autoScroll();
        AppRater.appLaunched(this);
    }

    private void setHandler() {
        handler = new Handler();
        Update = new Runnable() {
            public void run() {
                if (isDestory()) {
                    timer.cancel();
                    return;
                }

                // Wraps past the last page; e.g. with 4 pages the limit is 4, so after page 3
                // currentPage is 4, fails 4 > 3 check no longer, and resets to 0.
                if (currentPage > viewPager.getOffscreenPageLimit() - 1) {
                    currentPage = 0;
                }
                // The wrap to page 0 jumps without smooth scrolling, so the pager does not run
                // back across every page; forward steps smooth-scroll.
                if (currentPage == 0) {
                    viewPager.setCurrentItem(currentPage++, false);
                } else {
                    viewPager.setCurrentItem(currentPage++, true);
                }
            }
        };
    }

    private void autoScroll() {
        timer = new Timer(); // This will create a new Thread
        timer.schedule(new TimerTask() { // task to be scheduled

            @Override
            public void run() {
                // Runs on the timer thread; after onDestroy the task cancels its own timer so no
                // further posts reach a destroyed activity.
                if (isDestory()) {
                    timer.cancel();
                    return;
                }
                if (viewPager.getOffscreenPageLimit() == 1 ||
                        viewPager.getOffscreenPageLimit() == 0) {
                    return;
                }
                // Hands the page change to the main thread, since the pager must not be changed
                // from the timer thread.
                handler.post(Update);
            }
        }, DELAY_MS, PERIOD_MS);
    }


    @OnClick({R.id.imgFlowers, R.id.imgBellOne, R.id.imgBellTwo, R.id.relHanumanjiName, R.id.relMusic, R.id.relMala, R.id.imgConch, R.id.relChalisa
            , R.id.relImagePost, R.id.relSetWallPaper, R.id.imgHoroscope, R.id.imgRemoveAd, R.id.txtRemoveAd, R.id.imgNewHoroscope})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgFlowers:
                Answers.getInstance().logContentView(new ContentViewEvent().putContentName("Flowers"));
                // The first tap of a round fires five extra drop animations as a burst and starts
                // the chant; e.g. tap one starts six animations, taps two to seven one each, and
                // from the eighth on none.
                if (level == 0) {
                    this.view.startAnimation();
                    this.view.startAnimation();
                    this.view.startAnimation();
                    this.view.startAnimation();
                    this.view.startAnimation();
                    soundManager.playOmChant();
                }
                // Each tap pushes the fade-out back by removing and reposting cancel, so the
                // effect ends 18 s after the last tap, not the first.
                frequencyHandler.removeCallbacks(cancel);
                if (level < 7) {
                    this.view.startAnimation();
                }
                level++;
                frequencyHandler.postDelayed(cancel, 18000);
                SingletonApp.logEvent("FLOWER", "TYPE_EVENT");

                break;
            case R.id.imgBellOne:
                Answers.getInstance().logContentView(new ContentViewEvent().putContentName("Bell One"));
                SingletonApp.logEvent("BELL1", "TYPE_EVENT");
                soundManager.playBellOne();
                break;
            case R.id.imgBellTwo:
                Answers.getInstance().logContentView(new ContentViewEvent().putContentName("Bell Two"));
                SingletonApp.logEvent("BELL2", "TYPE_EVENT");
                soundManager.playBellTwo();

                break;
            case R.id.relHanumanjiName:
                Intent intent = new Intent(this, FragmentContainerActivity.class);
                intent.putExtra("param", AshtotramFragment.class.getSimpleName());
                startActivity(intent);
                break;
            case R.id.relChalisa:
                intent = new Intent(this, FragmentContainerActivity.class);
                intent.putExtra("param", ChalisaFragment.class.getSimpleName());
                startActivity(intent);
                break;
            case R.id.relImagePost:
                startActivity(new Intent(this, ImagePostActivity.class));
                break;
            case R.id.relMala:
                intent = new Intent(this, FragmentContainerActivity.class);
                intent.putExtra("param", MalaFragment.class.getSimpleName());
                startActivity(intent);
                break;
            case R.id.relMusic:
                startActivity(new Intent(this, PlayerActivity.class));
                break;
            case R.id.imgConch:
                Answers.getInstance().logContentView(new ContentViewEvent().putContentName("Conch"));
                // Skips taps while a conch animation runs, so the scaling and the conch sound do
                // not overlap.
                if (!isComplete) {
                    return;
                }
                // The conch grows to 1.7 times its size over 4 s, then shrinks back over 0.5 s;
                // playSequentially runs the two sets in turn and onAnimationEnd fires after both.
                ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(view, "scaleX", new float[]{1.0F, 1.7F});
                objectAnimatorX.setInterpolator(new LinearInterpolator());
                ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(view, "scaleY", new float[]{1.0F, 1.7F});
                objectAnimatorY.setInterpolator(new LinearInterpolator());
                AnimatorSet startAnimatorSet = new AnimatorSet();
                startAnimatorSet.setDuration(4000);
                startAnimatorSet.playTogether(objectAnimatorX, objectAnimatorY);


                ObjectAnimator objectAnimatorX1 = ObjectAnimator.ofFloat(view, "scaleX", new float[]{1.7F, 1.0F});
                objectAnimatorX1.setInterpolator(new LinearInterpolator());
                ObjectAnimator objectAnimatorY1 = ObjectAnimator.ofFloat(view, "scaleY", new float[]{1.7F, 1.0F});
                objectAnimatorY1.setInterpolator(new LinearInterpolator());
                AnimatorSet endAnimatorSet = new AnimatorSet();
                endAnimatorSet.setDuration(500);
                endAnimatorSet.playTogether(objectAnimatorX1, objectAnimatorY1);


                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.addListener(new Animator.AnimatorListener() {

                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        isComplete = true;
                        SingletonApp.logEvent("COANCH", "TYPE_EVENT");
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                });
                animatorSet.playSequentially(startAnimatorSet, endAnimatorSet);
                animatorSet.start();
                // From here on taps return early; only onAnimationEnd or onPause set the flag back
                // to true.
                isComplete = false;
                soundManager.playConch();
                break;
            case R.id.relSetWallPaper:
                setWallpaper();

                break;

            case R.id.imgNewHoroscope:
            case R.id.imgHoroscope:
                intent = new Intent(this, FragmentContainerActivity.class);
                intent.putExtra("param", HoroscopeFragment.class.getSimpleName());
                startActivity(intent);
                break;
            case R.id.imgRemoveAd:
            case R.id.txtRemoveAd:
                // Both remove-ad views share this purchase flow.
                inAppPurchaseHelper.purchaseApp();
                break;


        }
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Ends the flower effect: fades the drop view out over 2 s, then stops its animation and
     * pauses sound. level resets at once, not when the fade ends, so a tap during the fade starts
     * a new round with the burst and chant.
     */
    Runnable cancel = new Runnable() {
        public void run() {
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
            alphaAnimation.setDuration(2000);
            // With fillAfter false the view returns to full opacity after the fade, so the next
            // round's drops are visible.
            alphaAnimation.setFillAfter(false);
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.stopAnimation();
                    if (soundManager != null)
                        soundManager.pause();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            view.startAnimation(alphaAnimation);
            level = 0;
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Stops sound and drops and resets level and isComplete, so returning to this screen
        // starts a new flower round and allows the conch again.
        if (soundManager != null) {
            soundManager.pause();
            view.stopAnimation();
            level = 0;
            isComplete = true;
        }
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy sets isDestory first, which the timer task and Update check to stop;
        // removing cancel keeps it from running against the destroyed screen.
        super.onDestroy();
        frequencyHandler.removeCallbacks(cancel);
    }

    /**
     * Called through the listener registered on the adapter in init: shows the next page at once,
     * then replaces the timer, since a cancelled Timer cannot schedule again, so the next
     * automatic step comes a full 10 s later.
     */
    @Override
    public void onViewClick(View view) {
        handler.post(Update);
        timer.cancel();
        autoScroll();
    }


    /**
     * The image id is read when the dialog opens and captured as final, so YES applies the image
     * that was showing then, even if the pager has moved on.
     */
    public void setWallpaper() {

        final int imageResId = adapter.getImage(viewPager.getCurrentItem());
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.change_wallpaper);
        builder.setIcon(imageResId);
        builder.setMessage("Do you want to set this image as your android wallpaper?");
        builder.setNegativeButton("CANCEL", null);
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {


            @Override
            public void onClick(DialogInterface dialog, int which) {
                SingletonApp.logEvent("WALLPAPER", "TYPE_EVENT");
                WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                try {
                    // An IOException is only printed, and the Answers event is logged only when
                    // setting the wallpaper succeeds.
                    myWallpaperManager.setResource(imageResId);
                    Answers.getInstance().logContentView(new ContentViewEvent().putContentName("Wallpaper"));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        builder.create().show();
    }

}
