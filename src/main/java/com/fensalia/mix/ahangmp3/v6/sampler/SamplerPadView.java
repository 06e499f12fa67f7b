/*
 * A text view acting as one sampler pad: it shows a sample's name, draws its background from the
 * sample's color and pressed state, and on a touch down inside its measured bounds asks the
 * presenter to play the sample at this pad's position. The bounds are refreshed on every measure
 * pass, and touches are handled directly rather than through click listeners. A non-clickable pad
 * is drawn at 20 percent opacity.
 */
package com.fensalia.mix.ahangmp3.v6.sampler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;

import com.edjing.core.ui.ViewStyler;
import com.edjing.core.util.Preconditions;
import com.fensalia.mix.ahangmp3.R;
import com.fensalia.mix.ahangmp3.v6.store.Sample;

public class SamplerPadView extends AppCompatTextView {


    /**
     * Passed to presenter.playSample together with the sample on every press.
     */
    private final int position;

    /**
     * Kept in the view's own coordinates, from (0, 0) to the measured size, which matches the
     * local coordinates that MotionEvent.getX() and getY() report.
     */
    private final Rect bounds = new Rect();

    private Sample sample;
    /**
     * The background state last drawn; lets updateBackground skip a redraw when the requested
     * state is unchanged.
     */
    private boolean pressed = false;

    /**
     * Set through setPresenter; a touch down inside the pad dereferences it, so it must be set
     * before the pad receives touches.
     */
    private SamplerPresenter presenter;

    public SamplerPadView(Context context, Sample sample, int position) {
        super(context);
        Preconditions.checkNotNull(sample);
        this.sample = sample;
        this.position = position;

        init();
    }

    private void init() {
        setClickable(true);

        setGravity(Gravity.CENTER);
        setTextColor(ContextCompat.getColor(getContext(), R.color.sampler_text_pad));
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sampler_pad_text_size));
        ViewStyler.getInstance().applyStyle(this);
        this.setText(sample.getName());
        updateBackground(false, true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        bounds.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /**
     * Inside the pad, DOWN shows the pressed background and plays the sample at once, UP or
     * CANCEL restores the background, and MOVE is consumed. Other actions, and touches outside,
     * fall through to the base handler. A non-clickable pad consumes nothing.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean touched = false;

        if (isClickable()) {
            // Coordinates are truncated to int: a touch at (12.7, 40.2) is tested as (12, 40)
            // against the bounds.
            if (bounds.contains((int) event.getX(), (int) event.getY())) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        this.updateBackground(true, false);
                        this.presenter.playSample(this.sample, this.position);
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        this.updateBackground(false, false);
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        return true;
                    default:
                        break;
                }
            } else if (pressed) {
                // The touch left the pad while it was held: release it
                updateBackground(false, false);
            }

            touched = super.onTouchEvent(event);
        }

        return touched;
    }

    public void setPresenter(SamplerPresenter presenter) {
        this.presenter = presenter;
    }

    public void updateBackground(boolean pressed, boolean force) {
        // force redraws even when the state is unchanged; init and setSample need it because the
        // background must match a new sample's color while pressed stays false. Example: a red
        // sample pressed gives pad_on_2, released gives pad_off_2. A color outside the four cases
        // changes no background but still records the pressed state.
        if (force || (this.pressed != pressed)) {
            switch (this.sample.getColor()) {
                case "blue":
                   setBackgroundResource(pressed ? R.drawable.pad_on_1 : R.drawable.pad_off_1);
                    break;
                case "green":
                    setBackgroundResource(pressed ? R.drawable.pad_on_3 : R.drawable.pad_off_3);
                    break;
                case "orange":
                    setBackgroundResource(pressed ? R.drawable.pad_on_4 : R.drawable.pad_off_4);
                    break;
                case "red":
                    setBackgroundResource(pressed ? R.drawable.pad_on_2 : R.drawable.pad_off_2);
                    break;
            }
            this.pressed = pressed;
        }
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);

        // Dims a disabled pad to 20 percent opacity; because init calls setClickable(true), a new
        // pad starts fully opaque.
        this.setAlpha(clickable ? 1.0f : 0.2f);
    }

    public void setSample(Sample sample) {
        Preconditions.checkNotNull(sample);
        this.sample = sample;
        this.setText(this.sample.getName());
        updateBackground(false, true);
    }
}
