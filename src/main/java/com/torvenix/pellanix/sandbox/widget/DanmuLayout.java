/*
 * Shows bullet comments in rounds of mCount items, cycling through the data list. A Handler drives
 * the loop: message 0 adds an item every mInterval until the round is full. Each item fades in
 * over mStartDuration, then sends message 2, which starts its fade-out over mDuration. When the
 * round's last item has sent message 2, message 1 is scheduled after mDuration, and the next add
 * clears the layout and starts a new round. setData must be called before start().
 */
package com.torvenix.pellanix.sandbox.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.torvenix.pellanix.sandbox.bean.DanmuEntity;

import java.util.List;
import java.util.Random;

import app.timer.DensityUtils;

public class DanmuLayout extends FrameLayout {

    private int mCount = 4;//Maximum number of messages displayed on the screen, more than removed from next message
    /**
     * Items added in the current round, from 1 to mCount. It also serves as the slot key in
     * danmuChildViews and marks the first item when it equals 1.
     */
    private int mCountAdd = 0;
    /**
     * Items in the current round that have finished fading in. It is reset to 0 when it reaches
     * mCount.
     */
    private int mCountSub = 0;
    private int mDuration = 3000;//Bullet screen fade out time
    private int mStartDuration = 1000;
    private int mInterval = 1000;//Bullet screen interval
    private List<DanmuEntity> mData;
    /**
     * Top of the most recently placed item. Each later item in a round is stacked below it.
     */
    private int y;

    private Random mRandom = new Random();

    /**
     * One reusable child view per slot 1..mCount, created the first time that slot is used.
     */
    private SparseArray<DanmuChildView> danmuChildViews;

    /**
     * Vertical gap of 12dp between stacked items.
     */
    private int dpHeight;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 0://loop to add message
                    if (mCountAdd != mCount) {
                        addDanmus();
                        sendEmptyMessageDelayed(0, mInterval);
                    }
                    break;
                case 1://After a full round has been removed, start adding messages again
                    addDanmus();
                    sendEmptyMessageDelayed(0, mInterval);
                    break;
                case 2:
                    mCountSub++;
                    if (mCountSub == mCount) {
                        mCountSub = 0;
                        removeDanmus((View) msg.obj);
                        sendEmptyMessageDelayed(1, mDuration);
                    } else {
                        removeDanmus((View) msg.obj);
                    }
                    break;
            }
        }
    };
    private int mIndex;

    public DanmuLayout(Context context) {
        super(context);
    }

    public DanmuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops pending add, remove and restart messages so nothing runs after detach.
        mHandler.removeCallbacksAndMessages(null);
    }

    public void setCount(int count) {
        mCount = count;
    }

    public void setInterval(int interval) {
        mInterval = interval;
    }

    /**
     * Needs a non-empty list: addDanmus wraps the index to 0 and then calls get(0).
     */
    public void setData(List<DanmuEntity> data) {
        mData = data;
        danmuChildViews = new SparseArray<>();
        dpHeight = DensityUtils.dp2px(getContext(), 12);
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void start() {
        // The first item appears after one interval, not immediately.
        mHandler.sendEmptyMessageDelayed(0, mInterval);
    }

    private void addDanmus() {


        // Wraps the index so the data repeats when there are more adds than entries.
        if (mIndex >= mData.size()) {
            mIndex = 0;
        }
        // A full round of mCount items is cleared before the next one starts.
        if (mCountAdd == mCount) {
            mCountAdd = 0;
            removeAllViews();
        }
        mCountAdd += 1;

        final DanmuEntity danmu = mData.get(mIndex++);


        // Reuses the view created earlier for this slot. It is detached again by its fade-out or
        // by removeAllViews before the slot comes round again.
        if (danmuChildViews.get(mCountAdd) != null) {
            final DanmuChildView danmuView = danmuChildViews.get(mCountAdd);
            danmuView.setContent(danmu);

            addView(danmuView);

            startAnimation(danmuView);
        } else {
            final DanmuChildView danmuView = new DanmuChildView(getContext());

            danmuChildViews.put(mCountAdd, danmuView);

            // New items are wrap-width and 30dp tall, though placement uses the size measured in
            // setContent.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(getContext(), 30));
            danmuView.setLayoutParams(params);

            danmuView.setContent(danmu);

            addView(danmuView);

            startAnimation(danmuView);
        }
    }

    private void removeDanmus(final View view) {
        ObjectAnimator oa = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        oa.setDuration(mDuration);
        oa.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(view);
            }
        });
        oa.start();
    }

    /**
     * x is random in [0, width - itemWidth). When the item is not narrower than the layout, the
     * bound falls back to 5, keeping nextInt's argument positive. For y: with a height of 600, an
     * item height of 90, a gap of 36 and mCount 4, the spare space is 600 - (360 + 108) = 132. The
     * first item lands at a random y in [0, 132), and each later item sits 126 below the previous
     * one.
     */
    private void startAnimation(final View view) {
        //Random width
        int mRandomWidth = getWidth() - view.getMeasuredWidth();

        //Random height
        int mSpacing = getHeight() - ((view.getMeasuredHeight() * mCount) + (dpHeight * (mCount - 1)));

        //If the bullet screen width is greater than the screen width, the default is five
        int randomX = mRandomWidth > 0 ? mRandomWidth : 5;
        //Random X
        int randomX2 = mRandom.nextInt(randomX);

        if (mCountAdd == 1) {//Display one popup screen first
            int randomPosY2 = mSpacing > 0 ? mSpacing : 5;
            int randomPostion = mRandom.nextInt(randomPosY2);
            y = randomPostion;
        } else {//Display popup screen in order
            y = y + view.getMeasuredHeight() + dpHeight;
        }

        view.setX(randomX2);
        view.setY(y);


        ObjectAnimator oa = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        oa.setDuration(mStartDuration);
        oa.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // After fading in, the handler is asked to fade the item out and count it towards
                // the round; a view detached meanwhile asks nothing more.
                if (!isAttachedToWindow()) {
                    return;
                }
                Message message = new Message();
                message.obj = view;
                message.what = 2;
                mHandler.sendMessage(message);
            }
        });
        oa.start();
    }

}
