/*
 * Shows an image clipped to a rounded rectangle, with an optional stroke around it. Each image
 * setter keeps a Bitmap of the new content and calls updateShader. That method crops the bitmap to
 * the view's aspect ratio and scales it, wraps it in a clamped BitmapShader, and sets the content
 * and border rectangles from padding and stroke width; onDraw then only fills those two rounded
 * rectangles. isReady and needsSetup defer updateShader calls made before the constructor
 * finishes, such as one triggered by an image the ImageView constructor applies. The scale type is
 * fixed to centre crop.
 */
package com.belrovio.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.belrovio.R;

/**
 * 支持圆角和描边的ImageView
 */
@SuppressLint("AppCompatCustomView")
public class DHCC_CornerImageView extends ImageView {
    public static final int DEFAULT_SHAPE_TYPE = 1; //形状类型
    /**
     * Defaults are pixels, because they are the fallbacks passed to getDimensionPixelSize.
     */
    public static final int DEFAULT_CORNER_RADIUS = 10; //圆角半径
    public static final int DEFAULT_STROKE_WIDTH = 0; //描边宽度
    public static final int DEFAULT_STROKE_COLOR = Color.WHITE; //描边颜色
    public static final ScaleType SCALE_TYPE = ScaleType.CENTER_CROP; //缩放类型
    public static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888; //位图格式


    public int cornerRadius = DEFAULT_CORNER_RADIUS; //圆角半径
    public int borderWidth; //描边宽度
    public int borderColor = DEFAULT_STROKE_COLOR; //描边颜色
    public Bitmap bitmap; //原始图片
    public Context context;


    /**
     * 按目标宽高比居中裁剪并缩放图片
     *
     * @param bitmap The original bitmap
     * @return The zoomed bitmap
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, int w, int h) {
        // Finds the largest centred region of the source with the target's aspect ratio and scales
        // it so its width becomes w. For example, a 400×300 source with a 200×200 target gives
        // cropWidth 300, left 50, top 0 and scale 200/300.
        float cropWidth = bitmap.getWidth();
        float cropHeight = bitmap.getHeight();
        float targetWidth = w;
        float targetHeight = h;
        float targetRatio = targetWidth / targetHeight;
        // A source narrower than the target ratio keeps its full width and loses height. Otherwise
        // it keeps full height and loses width.
        if (cropWidth / cropHeight < targetRatio) {
            cropHeight = cropWidth * (targetHeight / targetWidth);
        } else {
            cropWidth = cropHeight * targetRatio;
        }

        int srcWidth = bitmap.getWidth();
        int srcHeight = bitmap.getHeight();
        Matrix matrix = new Matrix(); // 创建操作图片用的矩阵对象
        float left = (srcWidth - cropWidth) / 2.0f;
        float top = (srcHeight - cropHeight) / 2.0f;
        // 计算缩放比例
        float scale = targetWidth / cropWidth;
        matrix.postScale(scale, scale);
        // Any exception from createBitmap is printed and turned into null, which updateShader
        // treats as nothing to apply.
        try {
            return Bitmap.createBitmap(bitmap, (int) left, (int) top, (int) (srcWidth - left), (int) (srcHeight - top), matrix, true);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 将drawable转化为bitmap
     */
    public final Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable hands back the bitmap it already holds. Other drawables are rendered
        // into a new ARGB_8888 bitmap.
        if (drawable == null) {
            return null;
        }

        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        try {
            Bitmap bitmap;

            // A colour, or a shape without a size of its own, is drawn into a single pixel.
            if (drawable instanceof ColorDrawable || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                bitmap = Bitmap.createBitmap(1, 1, BITMAP_CONFIG);
            } else {
                bitmap = Bitmap.createBitmap(
                        drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }

            Canvas canvas = new Canvas(bitmap);
            // Bounds match the bitmap, so the drawable fills it entirely.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    public final RectF contentRect = new RectF(); //内容绘制区域
    public final RectF borderRect = new RectF(); //边框绘制区域
    public final Matrix shaderMatrix = new Matrix(); //图片变换配置
    public final Paint imagePaint = new Paint(); //图片画笔
    public final Paint borderPaint = new Paint(); //边框画笔
    public BitmapShader shader; //bitmap着色器

    public int bitmapWidth; //图片宽度
    public int bitmapHeight; //图片高度

    public float scaleX; //X轴缩放（未使用）
    public float scaleY; //Y轴缩放（未使用）

    /**
     * Stays false until the constructor body reaches its end. Field initialisers of this class run
     * only after the ImageView constructor returns, so earlier calls must be deferred.
     */
    public boolean isReady; //绘制状态标记
    public boolean needsSetup; //配置需求标记

    public DHCC_CornerImageView(Context context) {
        this(context, null);
    }

    public DHCC_CornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DHCC_CornerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
        // The override of setScaleType only validates and never forwards, so this super call is
        // the one place the scale type reaches ImageView.
        super.setScaleType(SCALE_TYPE);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CornerImageView, defStyle, 0);

        cornerRadius = typedArray.getDimensionPixelSize(R.styleable.CornerImageView_cornerImageView_cornerRadius, DEFAULT_CORNER_RADIUS);
        borderWidth = typedArray.getDimensionPixelSize(R.styleable.CornerImageView_cornerImageView_strokeWidth, DEFAULT_STROKE_WIDTH);
        borderColor = typedArray.getColor(R.styleable.CornerImageView_cornerImageView_strokeColor, DEFAULT_STROKE_COLOR);

        // The TypedArray is returned to the framework's pool after reading.
        typedArray.recycle();

        isReady = true;

        // Replays a setup requested during the superclass constructor. onSizeChanged runs
        // updateShader again once the real size is known.
        if (needsSetup) {
            updateShader();
            needsSetup = false;
        }
    }


    /**
     * 圆角配置（未实现）
     */
    public void setCornerRadius(int radius) {
    }

    /**
     * @return 边框颜色
     */
    public int getBorderColor() {
        return borderColor;
    }

    /**
     * @return 边框宽度
     */
    public int getBorderWidth() {
        return borderWidth;
    }

    @Override
    public ScaleType getScaleType() {
        // Reports CENTER_CROP whatever is asked.
        return SCALE_TYPE;
    }

    /**
     * 绘制实现
     */
    @Override
    public void onDraw(Canvas canvas) {
        // Without a drawable nothing is drawn, even if a bitmap was kept earlier. ImageView's own
        // drawing is never called, so only the two rounded rectangles appear.
        if (getDrawable() == null) {
            return;
        }
        canvas.drawRoundRect(contentRect, cornerRadius, cornerRadius, imagePaint);
        canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, borderPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        updateShader();
    }

    /**
     * 配置 边框颜色
     */
    public void setBorderColor(int borderColor) {
        // Only the colour changes, so the paint is updated and a redraw requested, without
        // rebuilding the shader.
        if (borderColor == this.borderColor) {
            return;
        }

        this.borderColor = borderColor;
        borderPaint.setColor(this.borderColor);
        invalidate();
    }

    /**
     * 配置 边框宽度
     */
    public void setBorderWidth(int width) {
        if (width == this.borderWidth) {
            return;
        }

        // The width changes the border inset, so everything is rebuilt.
        this.borderWidth = width;
        updateShader();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        updateShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        bitmap = drawableToBitmap(drawable);
        updateShader();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // The drawable is read back after super has resolved the resource id.
        bitmap = drawableToBitmap(getDrawable());
        updateShader();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Anything but CENTER_CROP throws; CENTER_CROP itself is accepted silently since it is
        // already applied.
        if (scaleType != SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }

    /**
     * 配置着色器
     */
    public final void updateShader() {
        if (!isReady) {
            needsSetup = true;
            return;
        }

        if (bitmap == null) {
            return;
        }

        // Cropped to the whole view size, not the padded area. The shader has no local matrix
        // here, so the bitmap's origin sits at the view's top-left, and the padded content
        // rectangle shows only the part inside the padding.
        Bitmap temp = zoomBitmap(bitmap, getWidth(), getHeight());
        if (temp == null) {
            return;
        }

        // CLAMP repeats edge pixels wherever the rectangle extends beyond the bitmap.
        shader = new BitmapShader(temp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        imagePaint.setAntiAlias(true);
        imagePaint.setShader(shader);

        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setStyle(Paint.Style.STROKE);

        contentRect.set(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());

        // The rectangle is inset by the full border width, and a stroke is centred on its path.
        // With padding 0 and borderWidth 4, the stroke covers 2 to 6 px in from the edge.
        borderRect.set(
                getPaddingLeft() + borderWidth, getPaddingTop() + borderWidth,
                getWidth() - getPaddingRight() - borderWidth, getHeight() - getPaddingBottom() - borderWidth);

        invalidate();
    }

    /**
     * 图片变换配置
     */
    public final void updateMatrix() {
        // Scales the bitmap so it covers contentRect on the tighter axis and centres the overflow
        // on the other. It needs shader set by a successful updateShader. For example, a 400×200
        // bitmap in a 100×100 rectangle: 400×100 > 100×200, so the scale is 0.5, the width becomes
        // 200 and dx = -50; the rounding in the translation truncates -49.5 to -49, plus
        // borderWidth.
        shaderMatrix.set(null);

        float scaleX;
        float scaleY;
        float dx;
        float dy;

        if (bitmapWidth * contentRect.height() > contentRect.width() * bitmapHeight) {
            scaleX = contentRect.height() / bitmapHeight;
            scaleY = scaleX;

            dx = (contentRect.width() - (bitmapWidth * scaleX)) * 0.5f;
            dy = 0;
        } else {
            scaleX = contentRect.width() / bitmapWidth;
            scaleY = scaleX;

            dx = 0;
            dy = (contentRect.height() - (bitmapHeight * scaleY)) * 0.5f;
        }

        shaderMatrix.setScale(scaleX, scaleY);
        shaderMatrix.postTranslate((int) (dx + 0.5f) + borderWidth, (int) (dy + 0.5f) + borderWidth);
        shader.setLocalMatrix(shaderMatrix);
    }
}
