/*
 * Tracks presses on AgreementLinkSpan in a TextView so that a link shows its pressed colour and
 * fires onClick only when released over the span it was pressed on. A single shared instance holds
 * the span currently pressed, so this state is shared by every widget that uses it. Movement
 * events go to LinkMovementMethod unchanged.
 */
package app.task;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class AgreementMovementMethod extends LinkMovementMethod {
    public AgreementLinkSpan pressedSpan;
    public static final AgreementMovementMethod instance = new AgreementMovementMethod();

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent motionEvent) {
        AgreementLinkSpan[] links;
        int motionAction = motionEvent.getAction();
        // Only UP, DOWN and CANCEL are handled here; for example, ACTION_MOVE goes to the default
        // link handling.
        if (motionAction != MotionEvent.ACTION_UP && motionAction != MotionEvent.ACTION_DOWN && motionAction != MotionEvent.ACTION_CANCEL) {
            return super.onTouchEvent(widget, buffer, motionEvent);
        }
        int motionX = (int) motionEvent.getX();
        int motionY = (int) motionEvent.getY();
        // The touch point is turned into layout coordinates by removing the padding and adding the
        // scroll. For example, x=50 with 10 of left padding and scrollX 30 gives 50-10+30 = 70.
        int x = motionX - widget.getTotalPaddingLeft();
        int y = motionY - widget.getTotalPaddingTop();
        int tmpX = (x + widget.getScrollX());
        int tmpY = (y + widget.getScrollY());
        Layout layout = widget.getLayout();
        // touches slightly outside the text bounds still count as hits
        if (tmpX > -20 && tmpX < layout.getWidth() + 20 && tmpY > -20 && tmpY < layout.getHeight() + 20) {
            int line = layout.getLineForVertical(tmpY);
            // Passing the same offset as start and end returns the spans that cover that single
            // character position.
            links = buffer.getSpans(layout.getOffsetForHorizontal(line, tmpX), layout.getOffsetForHorizontal(line, tmpX), AgreementLinkSpan.class);
        } else {
            links = new AgreementLinkSpan[0];
        }
        // A touch that hits no span clears any pressed span and is consumed. With nothing pressed,
        // it falls back to the default handling.
        if (links.length == 0) {
            if (this.pressedSpan != null) {
                if (this.pressedSpan.pressed) {
                    this.pressedSpan.pressed = false;
                    widget.invalidate();
                }
                this.pressedSpan = null;
                return true;
            }
            return super.onTouchEvent(widget, buffer, motionEvent);
        } else if (motionAction == MotionEvent.ACTION_DOWN) {
            // The invalidate forces a redraw, so that updateDrawState picks up the pressed colour.
            if (!links[0].pressed) {
                links[0].pressed = true;
                widget.invalidate();
            }
            this.pressedSpan = links[0];
            return true;
        } else if (motionAction == MotionEvent.ACTION_UP) {
            if (this.pressedSpan != null) {
                if (this.pressedSpan.pressed) {
                    this.pressedSpan.pressed = false;
                    widget.invalidate();
                }
                // The click fires only if the finger is lifted on the same span it went down on.
                if (this.pressedSpan == links[0]) {
                    this.pressedSpan.onClick(widget);
                }
                this.pressedSpan = null;
                return true;
            }
        } else if (motionAction == MotionEvent.ACTION_CANCEL) {
            if (this.pressedSpan != null) {
                if (this.pressedSpan.pressed) {
                    this.pressedSpan.pressed = false;
                    widget.invalidate();
                }
                this.pressedSpan = null;
                return true;
            }
        }
        // UP or CANCEL over a span with nothing pressed is still consumed.
        return true;
    }
}
