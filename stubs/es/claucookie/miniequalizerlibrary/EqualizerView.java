package es.claucookie.miniequalizerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the mini equalizer library's view, which no registry serves: a plain view that a
 * layout can inflate. It draws no animation.
 */
public class EqualizerView extends View {
    public EqualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
