// Stand-in for the showcase library's hint: a dark layer over the activity that frames its target
// and shows the content text with a dismiss button; the button removes it and lets its sequence
// go on.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialShowcaseView extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Activity activity;
    private View target;
    private boolean rectangle;
    private final TextView contentView;
    private final Button dismissButton;
    Runnable onDismiss;

    private MaterialShowcaseView(Activity activity) {
        super(activity);
        this.activity = activity;
        setWillNotDraw(false);
        setClickable(true);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(48, 48, 48, 48);
        contentView = new TextView(activity);
        contentView.setTextColor(Color.WHITE);
        dismissButton = new Button(activity);
        box.addView(contentView);
        box.addView(dismissButton);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        dismissButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) getParent()).removeView(MaterialShowcaseView.this);
                if (onDismiss != null) {
                    onDismiss.run();
                }
            }
        });
    }

    void show() {
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.argb(200, 0, 0, 0));
        if (target == null) {
            return;
        }
        int[] own = new int[2];
        int[] where = new int[2];
        getLocationInWindow(own);
        target.getLocationInWindow(where);
        Rect frame = new Rect(where[0] - own[0], where[1] - own[1],
                where[0] - own[0] + target.getWidth(), where[1] - own[1] + target.getHeight());
        // The target is only outlined, not cut out, so it stays under the dark layer, while the
        // library clears the shape so the target shows through.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        paint.setColor(Color.WHITE);
        if (rectangle) {
            canvas.drawRect(frame, paint);
        } else {
            canvas.drawCircle(frame.exactCenterX(), frame.exactCenterY(), Math.max(frame.width(), frame.height()) / 2f, paint);
        }
    }

    public static class Builder {
        private final MaterialShowcaseView view;

        public Builder(Activity activity) {
            view = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            view.target = target;
            return this;
        }

        public Builder setDismissText(CharSequence text) {
            view.dismissButton.setText(text);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            view.contentView.setText(text);
            return this;
        }

        public Builder withRectangleShape() {
            return withRectangleShape(false);
        }

        public Builder withRectangleShape(boolean fullWidth) {
            // This stub ignores fullWidth, while in the library it makes the rectangle span the
            // whole width.
            view.rectangle = true;
            return this;
        }

        public MaterialShowcaseView build() {
            return view;
        }
    }
}
