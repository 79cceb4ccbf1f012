// Stand-in for apptik MultiSlider: a one-thumb slider over min..max by step, built on a SeekBar; user moves reach the listener.
package io.apptik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.SeekBar;

/**
 * A single thumb over min..max by step, drawn by an inner SeekBar; getThumb accepts only index 0
 * and throws for any other, whereas apptik's MultiSlider can hold several thumbs.
 */
public class MultiSlider extends FrameLayout {
    private final SeekBar bar;
    private final Thumb thumb = new Thumb();
    private int min = 0, max = 100, step = 1;
    private OnThumbValueChangeListener listener;

    public interface OnThumbValueChangeListener {
        void onValueChanged(MultiSlider multiSlider, Thumb thumb, int thumbIndex, int value);
    }

    public class Thumb {
        private int value;

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = Math.max(min, Math.min(max, value));
            bar.setProgress((this.value - min) / step);
        }
    }

    public MultiSlider(Context context) {
        this(context, null);
    }

    public MultiSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        bar = new SeekBar(context);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;
                thumb.value = Math.min(max, min + progress * step);
                if (listener != null) listener.onValueChanged(MultiSlider.this, thumb, 0, thumb.value);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        rescale();
    }

    private void rescale() {
        bar.setMax((max - min + step - 1) / step);
        thumb.setValue(thumb.value);
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
        rescale();
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
        rescale();
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
        rescale();
    }

    public Thumb getThumb(int index) {
        if (index != 0) throw new IndexOutOfBoundsException("one thumb only: " + index);
        return thumb;
    }

    public void setOnThumbValueChangeListener(OnThumbValueChangeListener listener) {
        this.listener = listener;
    }
}
