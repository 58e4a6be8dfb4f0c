// Stand-in for the scratch-card library's ScratchTextView: the text lies under a solid cover of 10 x 10 cells;
// touching a cell clears it, and the listener hears the share cleared in whole percent, then the reveal.
package com.cooltechworks.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class ScratchTextView extends TextView {
    private static final int CELLS = 10;
    private final boolean[][] cleared = new boolean[CELLS][CELLS];
    private final Paint cover = new Paint();
    private int clearedCount;
    private IRevealListener revealListener;

    public ScratchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cover.setColor(Color.GRAY);
    }

    public void setRevealListener(IRevealListener revealListener) {
        this.revealListener = revealListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / (float) CELLS, cellHeight = getHeight() / (float) CELLS;
        for (int x = 0; x < CELLS; x++) {
            for (int y = 0; y < CELLS; y++) {
                if (!cleared[x][y]) {
                    canvas.drawRect(x * cellWidth, y * cellHeight, (x + 1) * cellWidth, (y + 1) * cellHeight, cover);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) (event.getX() * CELLS / getWidth()), y = (int) (event.getY() * CELLS / getHeight());
        if (event.getActionMasked() != MotionEvent.ACTION_UP && x >= 0 && x < CELLS && y >= 0 && y < CELLS && !cleared[x][y]) {
            cleared[x][y] = true;
            clearedCount++;
            invalidate();
            if (revealListener != null) {
                // Here the listener hears whole percents from 1 to 100, one for each newly cleared
                // cell, while the library reports the revealed share as a fraction from 0 to 1 and
                // counts revealed pixels, not cells.
                revealListener.onRevealPercentChangedListener(this, clearedCount * 100f / (CELLS * CELLS));
                if (clearedCount == CELLS * CELLS) {
                    revealListener.onRevealed(this);
                }
            }
        }
        return true;
    }

    public interface IRevealListener {
        void onRevealed(ScratchTextView tv);

        void onRevealPercentChangedListener(ScratchTextView stv, float percent);
    }
}
