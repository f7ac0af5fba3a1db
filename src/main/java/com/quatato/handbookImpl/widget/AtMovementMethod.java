package com.quatato.handbookImpl.widget;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * @-提及点击处理: a tap on a clickable span (a mention) runs that span; a tap anywhere else on the
 * text reports onTextClicked, so the text can still act as a click on its row.
 */
public class AtMovementMethod extends LinkMovementMethod {

    private TextClickedListener textClickedListener;

    public void setOnTextClickListener(TextClickedListener listener) {
        this.textClickedListener = listener;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        // Move, cancel and other actions keep LinkMovementMethod's own handling.
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return super.onTouchEvent(widget, buffer, event);
        }
        ClickableSpan link = findLink(widget, buffer, event);
        if (action == MotionEvent.ACTION_UP) {
            if (link != null) {
                link.onClick(widget);
            } else if (textClickedListener != null) {
                textClickedListener.onTextClicked();
            }
            // Clears any selection the link handling left behind, so no highlight stays on the
            // text after the tap.
            Selection.removeSelection(buffer);
        }
        // DOWN is consumed too, which keeps the rest of the gesture, including UP, coming to this
        // method.
        return true;
    }

    /**
     * The clickable span under the touch point, or null when the point is on plain text or off
     * the end of a line.
     */
    private static ClickableSpan findLink(TextView widget, Spannable buffer, MotionEvent event) {
        Layout layout = widget.getLayout();
        if (layout == null) {
            return null;
        }
        // Converts view coordinates to layout coordinates by removing padding and adding the
        // current scroll.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int line = layout.getLineForVertical(y);
        // Without this bound, getOffsetForHorizontal would snap a tap in the empty space after a
        // line to its last character. That would fire a span ending the line.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] links = buffer.getSpans(offset, offset, ClickableSpan.class);
        // When spans overlap at the offset, only the first one returned runs.
        return links.length > 0 ? links[0] : null;
    }

    /**
     * 点击普通文字
     */
    public interface TextClickedListener {
        void onTextClicked();
    }
}
