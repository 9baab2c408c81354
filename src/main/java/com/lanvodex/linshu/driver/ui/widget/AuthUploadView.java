/*
 * A LinearLayout that shows an inflated icon and caption and draws a bracket at each of its four
 * corners, like a viewfinder frame. Attributes set the bracket arm length, stroke width and color,
 * plus the icon and caption; the constructor reads them, then inflates the layout and prepares the
 * paints. onSizeChanged records the view size. onDraw combines that size with the stroke width to
 * place two lines per corner, each inset by half a stroke so it lies fully inside the edges.
 */
package com.lanvodex.linshu.driver.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvodex.linshu.driver.R;

public class AuthUploadView extends LinearLayout {

    @BindView(R.id.iv_icon)
     ImageView ivIcon;

    @BindView(R.id.tv_info)
     TextView tvInfo;

    // 画笔
    private Paint mPaint;

    private Paint mPaint2;

    // view的总宽度
    private int mWidth;

    // view的总高度
    private int mHeight;

    // 直线的总长度
    private float mLineWidth;

    // 画笔线条的宽度
    private float mStrokeWidth;

    // 画笔线条的颜色
    private int mLineColor;

    // 图标
    private int iconSrc;
    // 描述
    private String infoText;

    private RectF rectF;

    private float rx;
    private float ry;

    public AuthUploadView(Context context) {
        this(context, null);
    }

    public AuthUploadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuthUploadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false); // 不禁止执行onDraw，让页面绘制时会执行onDraw
        initAttrs(context, attrs);
        initView(context);
    }

    private void initAttrs(Context context, AttributeSet attrs) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AuthUploadView);

        // Both the line length and the stroke width default to 10 dp.
        mLineWidth = typedArray.getDimension(R.styleable.AuthUploadView_lineWidth, dip2px(10));
        // Example: on a density-3.0 screen both defaults come to dip2px(10) = 30 px. Since arm
        // length and stroke width are then equal, each arm draws as a 30 x 30 square block.
        mStrokeWidth = typedArray.getDimension(R.styleable.AuthUploadView_strokeWidth, dip2px(10));
        mLineColor = typedArray.getColor(R.styleable.AuthUploadView_lineColor, Color.BLACK);

        // Without the attribute the icon falls back to R.mipmap.id_card. Without infoText the
        // caption is null and shows empty.
        iconSrc = typedArray.getResourceId(R.styleable.AuthUploadView_iconSrc, R.mipmap.id_card);
        infoText = typedArray.getString(R.styleable.AuthUploadView_infoText);

        // 及时resycle掉typedArray
        typedArray.recycle();
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.auth_upload_view, this, true);
        ButterKnife.bind(this, view);

        // The paint takes the color and stroke width read in initAttrs, which is why initAttrs
        // runs first.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        mPaint.setColor(mLineColor);

        mPaint.setStrokeWidth(mStrokeWidth);

        mPaint2 = new Paint(mPaint);
        mPaint2.setStrokeJoin(Paint.Join.ROUND);
        mPaint2.setStyle(Paint.Style.STROKE);
        mPaint2.setStrokeWidth(mStrokeWidth/2);

        rx = 10;
        ry = 10;

        ivIcon.setImageResource(iconSrc);
        tvInfo.setText(infoText);
    }

    @Override
    protected void onSizeChanged(int w, int h, int old_w, int old_h) {
        super.onSizeChanged(w, h, old_w, old_h);
        // Stored for onDraw, which has no other source for the size.
        mWidth = w;
        mHeight = h;

        rectF = new RectF(mWidth/2f - 50, mHeight/2f - 50, mWidth/2f+50, mHeight/2f+50);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Half-stroke insets: a line is stroked centred on its path. So with a 30 px stroke, a
        // line at y = 15 covers y = 0..30, flush with the top edge instead of half clipped.
        float l = mStrokeWidth; // 左
        float t = mStrokeWidth; // 上
        float r = mWidth; // 右
        float b = mHeight; // 下


        // 绘制左上角矩形
        canvas.drawLine(0, t/2, mLineWidth, t/2, mPaint);

        // The vertical arm starts at t/2 rather than 0, so it overlaps the horizontal arm and the
        // corner has no gap.
        canvas.drawLine(l/2, t/2, l/2, mLineWidth, mPaint);

        // 绘制左下
        canvas.drawLine(l/2, b-mLineWidth, l/2, b, mPaint);

        // The bottom arms mirror the top ones. With b = 300 and a 30 px stroke, y = b - t/2 = 285,
        // so the stroke covers 270..300 and stays inside the bottom edge.
        canvas.drawLine(l/2, b - t/2, mLineWidth, b - t/2, mPaint);

        // 绘制右上角矩形
        canvas.drawLine(r - mLineWidth, t/2, r, t/2, mPaint);

        // The right arms mirror the left ones, using x = r - l/2 for the verticals and running the
        // horizontals from r - mLineWidth to r.
        canvas.drawLine(r - l/2, t/2, r-l/2, mLineWidth, mPaint);

        // 绘制右下角矩形
        canvas.drawLine(r - l/2, b - mLineWidth, r - l/2, b, mPaint);

        canvas.drawLine(r - mLineWidth, b - t/2, r, b - t/2, mPaint);
    }

    /**
     * 根据手机的分辨率从 dip(像素) 的单位 转成为 px
     */
    public int dip2px(float dpValue) {
        // density is the dp-to-px factor. Adding 0.5 before the int cast rounds to the nearest
        // pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px rather than a truncated 27.
        float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
