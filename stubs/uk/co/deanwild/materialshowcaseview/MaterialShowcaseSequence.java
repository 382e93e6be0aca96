// Stand-in for the showcase library's sequence: start() shows its hints one after another, each
// after the configured delay; once the last is dismissed the sequence id is remembered in
// preferences and the sequence never shows again.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class MaterialShowcaseSequence {
    private static final String PREFERENCES = "material_showcaseview_prefs";
    private final Activity activity;
    private final String sequenceId;
    private final List<MaterialShowcaseView> items = new ArrayList<>();
    private final Handler handler = new Handler();
    private ShowcaseConfig config = new ShowcaseConfig();
    private OnSequenceItemShownListener onItemShownListener;

    public interface OnSequenceItemShownListener {
        void onShow(MaterialShowcaseView itemView, int position);
    }

    public MaterialShowcaseSequence(Activity activity, String sequenceId) {
        this.activity = activity;
        this.sequenceId = sequenceId;
    }

    public void setOnItemShownListener(OnSequenceItemShownListener listener) {
        onItemShownListener = listener;
    }

    public void setConfig(ShowcaseConfig config) {
        this.config = config;
    }

    public MaterialShowcaseSequence addSequenceItem(MaterialShowcaseView view) {
        items.add(view);
        return this;
    }

    public void start() {
        if (preferences().getBoolean(sequenceId, false)) {
            return;
        }
        showItem(0);
    }

    private void showItem(final int position) {
        if (position == items.size()) {
            // This stub stores only completion, under the bare sequence id, so an interrupted
            // sequence starts again from its first hint; the library also records progress item by
            // item and resumes where it stopped.
            preferences().edit().putBoolean(sequenceId, true).apply();
            return;
        }
        final MaterialShowcaseView view = items.get(position);
        view.onDismiss = new Runnable() {
            @Override
            public void run() {
                showItem(position + 1);
            }
        };
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                }
                view.show();
                if (onItemShownListener != null) {
                    onItemShownListener.onShow(view, position);
                }
            }
        }, config.delay);
    }

    private SharedPreferences preferences() {
        return activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
