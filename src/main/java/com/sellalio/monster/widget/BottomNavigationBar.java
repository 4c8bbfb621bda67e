/*
 * Five-tab bottom bar that inflates its child layout into itself and paints a white, shadowed
 * background whose top edge rises into a curved bump in the middle. Selection is kept in
 * currentPosition: setCurrentPage resets the previous tab to its grey normal icon and title,
 * colours the new one orange, and moves an attached NoSwipeViewPager. onClick maps each tab
 * container to a position, notifies the listener first and then calls setCurrentPage. Positions
 * 0..4 index the title and icon arrays, but position 2 is bound to the views whose ids end in
 * five, and positions 3 and 4 to the third and fourth views.
 */
package com.sellalio.monster.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellalio.monster.R;

public class BottomNavigationBar extends LinearLayout implements View.OnClickListener {

    /**
     * Screen width in pixels, read once in init; onDraw uses it instead of the view's measured
     * width, so the curve assumes the bar spans the whole screen.
     */
    private float width;
    /**
     * Indexed by tab position; entry 2 is the same drawable as normalIcon[2], so the middle tab
     * keeps its icon when selected and only its text colour changes.
     */
    private int[] selectIcon = {R.mipmap.ic_tabhome_select, R.mipmap.ic_taborder_select, R.mipmap.ic_tabcustom_normal, R.mipmap.ic_tabservice_select, R.mipmap.ic_tabmine_select};
    private String[] titles = {"首页", "订单", "定制", "客服", "我的"};
    private int[] normalIcon = {R.mipmap.ic_tabhome_normal, R.mipmap.ic_taborder_normal, R.mipmap.ic_tabcustom_normal, R.mipmap.ic_tabservice_normal, R.mipmap.ic_tabmine_normal};
    private int textColor = Color.parseColor("#FE7E01");
    private int textColorNormal = Color.parseColor("#C8C8C8");

    public BottomNavigationBar(Context context) {
        super(context);
        init(context);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    private Paint paint;
    private Path path;
    /**
     * The highlighted tab; it starts at 0 and is overwritten by every setCurrentPage call, even
     * with a value outside 0..4.
     */
    private int currentPosition = 0;

    private void init(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.WHITE);
        // Inflating with this as root attaches the layout to the bar, so the lookups below search
        // the bar's own children.
        View view = LayoutInflater.from(context).inflate(R.layout.bottom_nav_bar, this);
        img_first = view.findViewById(R.id.first);
        img_second = view.findViewById(R.id.second);
        img_third = view.findViewById(R.id.third);
        img_fourth = view.findViewById(R.id.fourth);
        img_five = view.findViewById(R.id.five);
        // ViewGroups skip onDraw by default; without this the curved background would never be
        // painted.
        setWillNotDraw(false);
        width = getResources().getDisplayMetrics().widthPixels;


        view.findViewById(R.id.ll_first).setOnClickListener(this);
        view.findViewById(R.id.ll_second).setOnClickListener(this);
        view.findViewById(R.id.ll_five).setOnClickListener(this);
        view.findViewById(R.id.ll_third).setOnClickListener(this);
        view.findViewById(R.id.ll_fourth).setOnClickListener(this);
        tv_first = findViewById(R.id.tv_first);
        tv_second = findViewById(R.id.tv_second);
        tv_third = findViewById(R.id.tv_third);
        tv_fourth = findViewById(R.id.tv_fourth);
        tv_five = findViewById(R.id.tv_five);
        // Titles are set only in setUnSelect, so this pass is what first puts text and the grey
        // colour on all five tabs before tab 0 is highlighted.
        for (int i = 0; i < titles.length; i++) {
            setUnSelect(i);
        }
        setCurrentPage(0);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Worked example at 1080 px wide and density 3 (10dp becomes 30 px): size 360, hSize 385,
        // third 415, giving curve x values 390, 415, 445, 540, 635, 665 and 690, mirrored around
        // the centre at 540.
        int size = (int) (width / 3);
        int hSize = (int) (width / 2.8);
        int third = (int) (width / 2.6);
        PointF firstStartPoint = new PointF(0, 0);
        PointF firstControlPoint = new PointF(0, 0);
        PointF secondStartPoint = new PointF(0, 0);
        PointF secondControlPoint = new PointF(0, 0);
        PointF thirdEndPoint = new PointF(0, 0);
        PointF thirdControlPoint = new PointF(0, 0);
        PointF fourthStartPoint = new PointF(0, 0);
        PointF fourthControlPoint = new PointF(0, 0);
        PointF fiveEndPoint = new PointF(0, 0);

        //第一段曲线起点坐标
        firstStartPoint.x = size + dip2px(10);
        // The flat top edge sits 30dp down from the view's top; the bump starts here, 10dp to the
        // right of one third of the width.
        firstStartPoint.y = dip2px(30);

        //第一段曲线控制点坐标
        firstControlPoint.x = hSize + dip2px(10);
        firstControlPoint.y = dip2px(30);

        //第一段曲线终点坐标
        secondStartPoint.x = third + dip2px(10);
        secondStartPoint.y = dip2px(20);

        secondControlPoint.x = secondStartPoint.x + dip2px(10);
        secondControlPoint.y = secondStartPoint.y;

        //第二段曲线控制点坐标（中间凸起）
        thirdControlPoint.x = width / 2;
        // With ends at 20dp and control at -10dp the bump's top is at 0.25*20 + 0.5*(-10) +
        // 0.25*20 = 5dp.
        thirdControlPoint.y = dip2px(-10);

        //第二段曲线终点坐标
        thirdEndPoint.x = width - third - dip2px(10);
        thirdEndPoint.y = dip2px(20);

        fourthStartPoint.x = thirdEndPoint.x - dip2px(10);
        fourthStartPoint.y = thirdEndPoint.y;

        //第三段曲线控制点坐标
        fourthControlPoint.x = width - hSize - dip2px(10);
        fourthControlPoint.y = dip2px(30);

        //第三段曲线终点坐标
        fiveEndPoint.x = width - size - dip2px(10);
        fiveEndPoint.y = dip2px(30);

        paint.setColor(Color.WHITE);
        // The shadow is drawn in a light orange, 20 px below the shape with a 30 px blur radius,
        // so it mostly spreads downward and outward.
        paint.setShadowLayer(30f, 0f, 20, Color.parseColor("#FFDAB1"));
        path.reset();
        //nav top-left
        path.moveTo(0f, dip2px(30));
        //first start
        path.lineTo((int) firstStartPoint.x, (int) firstStartPoint.y);
        //first controlPoint
        path.quadTo(firstControlPoint.x, firstControlPoint.y, secondStartPoint.x, secondStartPoint.y);
        // The three quadratic curves climb from 30dp to 20dp, arch over the centre, and come back
        // down to 30dp, forming the middle bump.
        path.quadTo(thirdControlPoint.x, thirdControlPoint.y, thirdEndPoint.x, thirdEndPoint.y);
        path.quadTo(fourthControlPoint.x, fourthControlPoint.y, fiveEndPoint.x, fiveEndPoint.y);
        //nav top-right
        path.lineTo(width, dip2px(30));
        //bottom-right
        path.lineTo(width, dip2px(90));
        //bottom-left
        path.lineTo(0, dip2px(90));
        // The bottom edge is fixed at 90dp, so the painted shape is only as tall as that no matter
        // how tall the view is.
        path.close();
        canvas.drawPath(path, paint);
        // The child tabs are drawn later, in dispatchDraw, so they appear on top of the painted
        // shape.
        super.onDraw(canvas);
    }

    private int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Rounds by adding 0.5 and truncating: at density 2, 10dp gives 20.5 and becomes 20 px;
        // for a negative input such as -10 at density 3, -29.5 truncates toward zero to -29.
        return (int) (dpValue * scale + 0.5f);
    }

    private ImageView img_first;
    private ImageView img_second;
    private ImageView img_third;
    private ImageView img_fourth;
    private ImageView img_five;
    private TextView tv_first;
    private TextView tv_second;
    private TextView tv_third;
    private TextView tv_fourth;
    private TextView tv_five;
    /**
     * Optional; when set, it follows every selection change.
     */
    private NoSwipeViewPager mNoSwipeViewPager;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_first) {
            // The listener runs before the bar updates, so it is notified while the old tab is
            // still highlighted and before the pager moves.
            setUnSelect(currentPosition);
            if (null != listener) {
                listener.onIconClick(view.getId(), 0);
            }
            setCurrentPage(0);
        } else if (view.getId() == R.id.ll_second) {
            setUnSelect(currentPosition);
            if (null != listener) {
                listener.onIconClick(view.getId(), 1);
            }
            setCurrentPage(1);
        } else if (view.getId() == R.id.ll_five) {
            // The container whose id ends in five is tab position 2, the middle tab with the title
            // at index 2.
            setUnSelect(currentPosition);
            if (null != listener) {
                listener.onIconClick(view.getId(), 2);
            }
            setCurrentPage(2);
        } else if (view.getId() == R.id.ll_third) {
            setUnSelect(currentPosition);
            if (null != listener) {
                listener.onIconClick(view.getId(), 3);
            }
            setCurrentPage(3);
        } else if (view.getId() == R.id.ll_fourth) {
            setUnSelect(currentPosition);
            if (null != listener) {
                listener.onIconClick(view.getId(), 4);
            }
            setCurrentPage(4);
        }
    }

    public void setCurrentPage(int position) {
        // This runs before currentPosition is replaced, so it resets the previously selected tab.
        setUnSelect(currentPosition);
        this.currentPosition = position;
        if (position == 0) {
            img_first.setImageResource(selectIcon[position]);
            tv_first.setVisibility(VISIBLE);
            tv_first.setTextColor(textColor);

        } else if (position == 1) {
            img_second.setImageResource(selectIcon[position]);
            tv_second.setVisibility(VISIBLE);
            tv_second.setTextColor(textColor);

        } else if (position == 2) {
            // Position 2 highlights the views whose ids end in five, matching the mapping in
            // onClick and setUnSelect.
            img_five.setImageResource(selectIcon[position]);
            tv_five.setVisibility(VISIBLE);
            tv_five.setTextColor(textColor);
        } else if (position == 3) {
            img_third.setImageResource(selectIcon[position]);
            tv_third.setVisibility(VISIBLE);
            tv_third.setTextColor(textColor);
        } else if (position == 4) {
            img_fourth.setImageResource(selectIcon[position]);
            tv_fourth.setVisibility(VISIBLE);
            tv_fourth.setTextColor(textColor);
        }
        // The pager scrolls smoothly to the stored position; an out-of-range value is still passed
        // on even though no tab was highlighted.
        if (null != mNoSwipeViewPager) {
            mNoSwipeViewPager.setCurrentItem(currentPosition, true);
        }

    }


    /**
     * Restores the grey icon, title and colour for one position; values outside 0..4 fall through
     * and change nothing.
     */
    private void setUnSelect(int position) {
        switch (position) {
            case 0:
                img_first.setImageResource(normalIcon[0]);
                tv_first.setVisibility(VISIBLE);
                tv_first.setText(titles[0]);
                tv_first.setTextColor(textColorNormal);
                break;
            case 1:
                img_second.setImageResource(normalIcon[1]);
                tv_second.setVisibility(VISIBLE);
                tv_second.setText(titles[1]);
                tv_second.setTextColor(textColorNormal);
                break;
            case 2:
                img_five.setImageResource(normalIcon[2]);
                tv_five.setVisibility(VISIBLE);
                tv_five.setText(titles[2]);
                tv_five.setTextColor(textColorNormal);
                break;
            case 3:
                img_third.setImageResource(normalIcon[3]);
                tv_third.setVisibility(VISIBLE);
                tv_third.setText(titles[3]);
                tv_third.setTextColor(textColorNormal);
                break;
            case 4:
                img_fourth.setImageResource(normalIcon[4]);
                tv_fourth.setVisibility(VISIBLE);
                tv_fourth.setText(titles[4]);
                tv_fourth.setTextColor(textColorNormal);
                break;
        }
    }

    public void setViewPager(NoSwipeViewPager mNoSwipeViewPager) {
        this.mNoSwipeViewPager = mNoSwipeViewPager;
    }

    /**
     * Null until setOnListener is called; clicks still switch tabs without it.
     */
    private onBottomNavClickListener listener;

    public void setOnListener(onBottomNavClickListener listener) {
        this.listener = listener;
    }

    public interface onBottomNavClickListener {
        /**
         * id is the clicked container's view id and position is the tab position 0..4 it maps to.
         */
        void onIconClick(int id, int position);
    }
}
