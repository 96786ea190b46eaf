/*
 * Builds its three children in code, left to right: a back TextView, the title taking the spare
 * width with weight 1, and the right TextView. The layout's attributes are read once in the
 * constructor.
 */
package flc.ast.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;

import gzry.fhyy.sikjd.R;

/**
 * Title bar: a back control that closes the screen, the title (app:title) and, where the layout gives
 * app:subtitle, a right control R.id.ivRight showing that word.
 */
public class MyTitleView extends LinearLayout {
    private final TextView tvTitle;
    private final TextView ivRight;

    public MyTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView back = add(new TextView(context), 0, "‹");
        back.setTextSize(28);
        // The back tap finishes the Activity found from the view's context.
        back.setOnClickListener(v -> ActivityUtils.getActivityByContext(context).finish());
        tvTitle = add(new TextView(context), 1, text(attrs, R.attr.title));
        CharSequence right = text(attrs, R.attr.subtitle);
        ivRight = add(new TextView(context), 0, right);
        // The fixed id lets screens find this control as R.id.ivRight, as HistoryTest does on the
        // more-files screen.
        ivRight.setId(R.id.ivRight);
        ivRight.setTextColor(getResources().getColor(R.color.theme_text));
        // Without app:subtitle the text is null and the control is GONE, taking no space, though a
        // click listener can still be attached.
        ivRight.setVisibility(right == null ? GONE : VISIBLE);
    }

    private TextView add(TextView view, float weight, CharSequence text) {
        view.setText(text);
        view.setPadding(24, 16, 24, 16);
        // Weight 0 means wrap_content; a positive weight gets width 0 so the LinearLayout shares
        // the spare width by weight.
        addView(view, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    private CharSequence text(AttributeSet attrs, int attr) {
        // A one-entry array makes index 0 that attribute. An absent attribute gives null, and the
        // TypedArray is recycled before returning.
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{attr});
        CharSequence text = a.getText(0);
        a.recycle();
        return text;
    }

    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setClickIvRightListener(View.OnClickListener listener) {
        ivRight.setOnClickListener(listener);
    }
}
