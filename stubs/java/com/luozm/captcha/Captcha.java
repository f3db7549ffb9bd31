// Stand-in for the luozm slider captcha view (com.luozm.captcha.Captcha, not served by any
// registry): a picture with a square gap cut at a random place, the matching piece drawn at the
// slider's position, and a SeekBar (the slider, child 1) whose progress is the piece's x in
// picture pixels. On release the piece must sit within TOLERANCE of the gap.
package com.luozm.captcha;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.Random;

public class Captcha extends LinearLayout implements SeekBar.OnSeekBarChangeListener {
    public interface CaptchaListener {
        /** Slider released on the gap; time is the drag time in ms. Returns the text to show. */
        String onAccess(long time);

        String onFailed(int failCount);

        String onMaxFailed();
    }

    static final int BLOCK = 60;
    static final int TOLERANCE = 8;

    private final ImageView image;
    private final SeekBar slider;
    private final TextView message;
    private final Paint shade = new Paint();
    private final Paint border = new Paint();
    private final Random random = new Random();
    private Bitmap picture;
    private Bitmap shown;
    private int gapX, gapY;
    private int failCount, maxFailedCount = 3;
    private long startTime;
    private CaptchaListener listener;

    public Captcha(Context context) {
        this(context, null);
    }

    public Captcha(Context context, AttributeSet attrs) {
        // Custom attributes in attrs are ignored here; the library's view reads settings such as
        // src and max_fail_count from them.
        super(context, attrs);
        setOrientation(VERTICAL);
        image = new ImageView(context);
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        slider = new SeekBar(context);
        slider.setOnSeekBarChangeListener(this);
        message = new TextView(context);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(slider, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(message, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        shade.setColor(0x99000000);
        border.setColor(Color.WHITE);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(3);
        setBitmap(placeholder());
    }

    public void setCaptchaListener(CaptchaListener listener) {
        this.listener = listener;
    }

    public void setMaxFailedCount(int count) {
        maxFailedCount = count;
    }

    /** Shows the placeholder now and replaces it with the picture at url once that loads. */
    public void setBitmap(final String url) {
        setBitmap(placeholder());
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                final Bitmap b = BitmapFactory.decodeStream(in);
                if (b != null) main.post(() -> setBitmap(b));
            } catch (Exception ignored) {
                // keep the placeholder
            }
        }).start();
    }

    /** Uses the picture (scaled to 600 px wide), cuts a new gap and puts the slider back to 0. */
    public void setBitmap(Bitmap bitmap) {
        int h = Math.max(BLOCK * 2, bitmap.getHeight() * 600 / bitmap.getWidth());
        picture = Bitmap.createScaledBitmap(bitmap, 600, h, true);
        shown = Bitmap.createBitmap(600, h, Bitmap.Config.ARGB_8888);
        image.setImageBitmap(shown);
        // The gap never lies where the piece starts, so an untouched slider cannot pass.
        gapX = BLOCK * 2 + random.nextInt(600 - BLOCK * 3);
        gapY = random.nextInt(h - BLOCK);
        failCount = 0;
        message.setText("");
        slider.setEnabled(true);
        slider.setMax(600 - BLOCK);
        slider.setProgress(0);
        draw(0);
    }

    /** x of the gap in slider units; the slider passes at a progress within TOLERANCE of it. */
    public int getGapX() {
        return gapX;
    }

    private void draw(int x) {
        Canvas c = new Canvas(shown);
        c.drawBitmap(picture, 0, 0, null);
        c.drawRect(gapX, gapY, gapX + BLOCK, gapY + BLOCK, shade);
        Rect piece = new Rect(x, gapY, x + BLOCK, gapY + BLOCK);
        c.drawBitmap(picture, new Rect(gapX, gapY, gapX + BLOCK, gapY + BLOCK), piece, null);
        c.drawRect(piece, border);
        image.invalidate();
    }

    private static Bitmap placeholder() {
        Bitmap b = Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Paint p = new Paint();
        p.setShader(new LinearGradient(0, 0, 600, 300, 0xFF4A90E2, 0xFF50E3C2, Shader.TileMode.CLAMP));
        c.drawRect(0, 0, 600, 300, p);
        p.setShader(null);
        p.setColor(0x66FFFFFF);
        for (int i = 0; i < 6; i++) c.drawCircle(60 + i * 100, 80 + (i % 3) * 70, 40, p);
        return b;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        draw(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        startTime = SystemClock.uptimeMillis();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (Math.abs(seekBar.getProgress() - gapX) <= TOLERANCE) {
            slider.setEnabled(false);
            message.setText(listener.onAccess(SystemClock.uptimeMillis() - startTime));
        } else if (++failCount >= maxFailedCount) {
            slider.setEnabled(false);
            message.setText(listener.onMaxFailed());
        } else {
            message.setText(listener.onFailed(failCount));
            slider.setProgress(0);
        }
    }
}
