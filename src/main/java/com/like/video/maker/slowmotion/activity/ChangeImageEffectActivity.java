/*
 * Previews the transition between the media item at startIndex and the one after it, lets the user
 * pick a transition from a list loaded from assets, and records the choice for the caller.
 * onCreate restarts the shared IEManager engine with those two clips, builds two ImageGroups as a
 * horizontal strip of thumbnails and attaches the preview. Scroll offsets go to onScroll, which
 * selects the group under the centre line, lays out the groups again and has that group turn the
 * offset into a seek fraction of the total duration. Picking a theme stops the Timer, applies the
 * transition and restarts playback one second later through startPlaybackTimer.
 */
package com.like.video.maker.slowmotion.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.createchance.imageeditor.IEManager;
import com.createchance.imageeditor.utils.Logger;
import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.adapter.ThemeAdapter;
import com.like.video.maker.slowmotion.databinding.ChangeImageEffectBinding;
import com.like.video.maker.slowmotion.data.Transition;
import com.like.video.maker.slowmotion.utils.AppConstants;
import com.like.video.maker.slowmotion.utils.AssetJsonLoader;
import com.like.video.maker.slowmotion.utils.DensityUtils;
import com.like.video.maker.slowmotion.utils.MyApplication;
import com.like.video.maker.slowmotion.utils.TransitionHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class ChangeImageEffectActivity extends AppCompatActivity implements ThemeAdapter.OnThemeSelectedListener {
    ChangeImageEffectBinding binding;
    ThemeAdapter themeAdapter;
    MyApplication app;
    boolean optionOneSelected = false;
    boolean optionTwoSelected = false;
    /**
     * Reset to 0 whenever a theme is picked.
     */
    public int progressTicks = 0;
    boolean isPlaying = false;
    /**
     * Built in setupImageGroups with one group per loaded clip, two here. notifyPosition and
     * onScroll both walk this list, and notifyPosition finds its own index in it.
     */
    List<ImageGroup> imageGroups;
    Timer timer = new Timer();
    /**
     * Set to the first group by setupImageGroups. onScroll moves it to the group under the centre
     * line and then calls notifyPosition on it.
     */
    ImageGroup selectedGroup = null;
    /**
     * Pixel sizes set in setupImageGroups. startPadding plus groupSpacing always equals
     * screenWidth / 2, the x where the first group starts.
     */
    int itemWidth, screenWidth, spacing, startPadding, endPadding, groupSpacing, borderWidth, startIndex;
    String currentImagePath;
    boolean isInitialized = true;
    private List<Transition> transitions;
    /**
     * Set by notifyPosition when the seek fraction is 0.99 or more, and cleared when it is lower.
     */
    public boolean isAtEnd = false;

    /**
     * One thumbnail: a bitmap plus a source rectangle that runs from leftBound to rightBound
     * across and covers the full bitmap height. The rectangle is built from those bounds, so
     * getSpan and getWidth return the same value.
     */
    public static class ImageItem {
        private Bitmap bitmap;
        private Rect srcRect;
        private final int leftBound, rightBound;

        public ImageItem(Bitmap originImage, int width, int leftBound, int rightBound) {
            this.bitmap = Bitmap.createBitmap(originImage, 0, 0, originImage.getWidth(), originImage.getHeight(), new Matrix(), true);
            this.leftBound = leftBound;
            this.rightBound = rightBound;
            this.srcRect = new Rect(leftBound, 0, rightBound, this.bitmap.getHeight());
        }

        public int getSpan() {
            return this.rightBound - this.leftBound;
        }

        public int getWidth() {
            return this.srcRect.right - this.srcRect.left;
        }

        @Override
        public String toString() {
            return "ImageItem{"
                    + "srcRect=" + this.srcRect
                    + ", leftBound=" + this.leftBound
                    + ", rightBound=" + this.rightBound
                    + '}';
        }
    }

    /**
     * A run of ImageItems with two sets of coordinates. LEFT_BOUND and RIGHT_BOUND place the group
     * in the unpadded content strip, where each group starts at the previous group's RIGHT_BOUND.
     * measuredLeft and measuredRight are on-screen positions set by layout and include padding and
     * spacing.
     */
    public class ImageGroup {
        private final List<ImageItem> items = new ArrayList<>();
        private boolean isSelected;
        private boolean isHidden;
        private final int LEFT_BOUND, RIGHT_BOUND;
        private int curLeftPos, curRightPos;
        private int measuredLeft, measuredRight;

        public ImageGroup(int lastIndex, List<ImageItem> items) {
            this.items.addAll(items);
            LEFT_BOUND = lastIndex;
            curLeftPos = LEFT_BOUND;
            // If dpToPx(40) gives 80, each group is 160 wide, so group 0 covers 0..160 and group 1
            // covers 160..320.
            RIGHT_BOUND = LEFT_BOUND + getWidth();
            curRightPos = RIGHT_BOUND;
            measuredLeft = curLeftPos;
            measuredRight = curRightPos;
        }

        public int getSpan() {
            int span = 0;
            for (ImageItem item : this.items) {
                span += item.getSpan();
            }
            return span;
        }

        /**
         * Records where the group starts on screen and where it ends after adding up its item
         * widths. layoutImageGroups never passes a hidden group here.
         */
        void layout(int curPosition) {
            measuredLeft = curPosition;

            for (ImageItem item : this.items) {
                curPosition += item.getWidth();
            }

            measuredRight = curPosition;
            Logger.d("ChangeImageEffectActivity", "Image group draw, index: " +
                    imageGroups.indexOf(this) + ", group: " + this);
        }

        public void notifyPosition(int xPosition, int yPosition) {
            int index = imageGroups.indexOf(this);

            // Acts only when the offset plus the centre offset falls inside this group's measured
            // range. An offset that lands in the gap between two groups seeks nothing.
            if ((xPosition + startPadding + groupSpacing) >= measuredLeft && (startPadding + xPosition + groupSpacing) <= measuredRight) {
                int currentLeft = curLeftPos + xPosition;
                // progress = (curLeftPos + x + centre - measuredLeft) / total span. Example with a
                // 1080 px screen, 16 px spacing and 80 px items: group 1 has curLeftPos 160,
                // measuredLeft 716 and a total span of 320, so x = 176 gives (160 + 176 + 540 -
                // 716) / 320 = 0.5.
                float progress = (1.0f * (currentLeft + startPadding + groupSpacing - measuredLeft) / getTotalWidth());

                Log.d("ChangeImageEffectActivity", "notifyPosX: index: " + index + ", pos x: " + xPosition + ", old pos x: " +
                        yPosition + ", cur left pos: " + curLeftPos + ", padding start: " + startPadding + ", group padding: "
                        + groupSpacing + ", measure left: " + measuredLeft + ", measure right: " + measuredRight + ", progress: " + progress);
                // Scales the total duration by progress; the cast to long truncates the result.
                IEManager.getInstance().seek((long) (IEManager.getInstance().getTotalDuration() * progress));

                if(progress >= 0.99){
                    isAtEnd = true;
                }else{
                    isAtEnd = false;
                }

            }

        }

        public int getWidth() {
            int width = 0;
            for (ImageItem item : this.items) {
                width += item.getWidth();
            }

            return width;
        }

        @Override
        public String toString() {
            return "ImageGroup{"
                    + "imageItemList=" + this.items
                    + "\n, isSelected=" + this.isSelected
                    + "\n, isHidden=" + this.isHidden
                    + "\n, LEFT_BOUND=" + this.LEFT_BOUND
                    + "\n, RIGHT_BOUND=" + this.RIGHT_BOUND
                    + "\n, curLeftPos=" + this.curLeftPos
                    + "\n, curRightPos=" + this.curRightPos
                    + "\n, measuredLeft=" + this.measuredLeft
                    + "\n, measuredRight=" + this.measuredRight
                    + '}';
        }
    }

    /**
     * Fills transitions. onThemeSelected indexes this list by adapter position, so the order in
     * the list is what maps a position to a transitionId.
     */
    private void loadTransitions() {
        // Load transitions from JSON
        transitions = AssetJsonLoader.loadList(this, "transitions/transition_list.json", Transition.class);
    }


    /**
     * Places the visible groups left to right, starting at the centre x and separated by
     * groupSpacing; a hidden group takes no room. With 80 px items on a 1080 px screen, group 0
     * sits at 540..700 and group 1 at 716..876.
     */
    private void layoutImageGroups() {
        int curPosition = 0;
        curPosition += startPadding + groupSpacing;
        for (ImageGroup group : imageGroups) {
            Logger.d("ChangeImageEffectActivity", "onDraw: " + group);

            if (group.isHidden) {
                Logger.d("ChangeImageEffectActivity", "Image group hidden, so skip this!");
                continue;
            }

            group.layout(curPosition);
            curPosition += group.getWidth() + groupSpacing;
        }
    }

    /**
     * xPos is the scroll offset of the strip, and negative offsets are ignored. The loop walks the
     * groups the same way layoutImageGroups does, selects the group whose range (both ends
     * included) contains xPos + centre, and clears isSelected on the others.
     */
    public void onScroll(int xPos, int yPos, int wPos, int iPos) {
        Logger.e("ChangeImageEffectActivity", "Position X is " + xPos);

        if (xPos < 0) {
            Logger.e("ChangeImageEffectActivity", "Position X is out of range, should between: [" + (startPadding + groupSpacing) + "] " + xPos);
            return;
        }

        int touchXPos = 0;
        touchXPos += (startPadding + groupSpacing);
        // judge if clicked on image items
        int scrollXPos = xPos + touchXPos;
        for (ImageGroup group : imageGroups) {
            if (group.isHidden) {
                continue;
            }

            if (scrollXPos >= touchXPos && scrollXPos <= (touchXPos + group.getWidth())) {
                // new position selected
                if (selectedGroup != group) {
                    // A change of group reports the position to the previously selected group
                    // first, but only when groupSpacing is zero.
                    if (groupSpacing == 0) {
                        selectedGroup.notifyPosition(scrollXPos - startPadding + groupSpacing,
                                scrollXPos - startPadding + groupSpacing);
                    }
                }

                if (selectedGroup != null) {
                    selectedGroup.isSelected = false;
                }
                group.isSelected = true;
                selectedGroup = group;
            } else {
                group.isSelected = false;
            }
            touchXPos += (group.getWidth() + groupSpacing);
        }

        // The layout runs before notifyPosition so that measuredLeft and measuredRight are
        // current. wPos goes through as the second argument, which notifyPosition only logs.
        layoutImageGroups();
        selectedGroup.notifyPosition(xPos, wPos);
    }

    @Override
    public void onThemeSelected(int position) {
        // Stops the running preview first. It then stores the chosen id in
        // MyApplication.selectedTransitionId, where ConfirmClickListener reads it, and sets it as
        // transition 0 of the engine, which holds the two clips added in onCreate. Playback
        // restarts after one second.
        progressTicks = 0;
        binding.playButton.setVisibility(View.VISIBLE);
        timer.cancel();
        isPlaying = false;
        MyApplication.selectedTransitionId=transitions.get(position).transitionId;
        // The duration argument is app.getScale() times 1000, so a scale of 1.5 gives 1500.
        IEManager.getInstance().setTransition(0, TransitionHelper.createTransition(transitions.get(position).transitionId), (long) (app.getScale() * 1000.0F), false);
        new Handler().postDelayed(this::startPlaybackTimer, 1000);
    }

    /**
     * Adds up the group spans to give the denominator of notifyPosition's progress: 320 for two
     * groups of two 80 px items.
     */
    public int getTotalWidth() {
        int width = 0;
        for (ImageGroup group : this.imageGroups) {
            width += group.getSpan();
        }

        return width;
    }
    public void initViews() {

        binding.themeRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.themeRecyclerView.setAdapter(themeAdapter);
        binding.optionOneRadio.setImageResource(R.drawable.radio_unselect);
        binding.optionOneRadio.setColorFilter(ContextCompat.getColor(this, R.color.accentcolor));
        binding.optionTwoRadio.setImageResource(R.drawable.radio_unselect);
        binding.optionTwoRadio.setColorFilter(ContextCompat.getColor(this, R.color.accentcolor));
        // Shows the seek bar's starting value; DurationSeekBarListener keeps the text updated as
        // "<n>s" after that.
        binding.durationText.setText(binding.durationSeekBar.getProgress() + "s");

        binding.saveButton.setOnClickListener(new ChangeImageSaveClickListener(this));

        binding.confirmButton.setOnClickListener(new ConfirmClickListener(this));

        binding.durationSeekBar.setOnSeekBarChangeListener(new DurationSeekBarListener(this));

        binding.playButton.setOnClickListener(new PreviewClickListener(this));

        binding.optionTwoLayout.setOnClickListener(new OptionTwoClickListener(this));

        binding.optionOneLayout.setOnClickListener(new OptionOneClickListener(this));
    }

    /**
     * Swaps the radio image and its tint based on optionOneSelected, which OptionOneClickListener
     * flips just before calling this.
     */
    public void updateOptionOne() {
        if (optionOneSelected) {
            binding.optionOneRadio.setImageResource(R.drawable.radio_unselect);
            binding.optionOneRadio.setColorFilter(ContextCompat.getColor(this, R.color.accentcolor));
        } else {
            binding.optionOneRadio.setImageResource(R.drawable.radio_select);
            binding.optionOneRadio.setColorFilter(0);
        }
    }

    /**
     * Runs ScrollTimerTask every 100 ms after a 100 ms delay. The previous Timer is cancelled, and a
     * new one is required because a cancelled one rejects tasks. A start posted before the screen
     * finished starts nothing.
     */
    public void startPlaybackTimer() {
        binding.playButton.setVisibility(View.GONE);
        timer.cancel();
        if (isFinishing()) return;
        timer = new Timer();
        timer.schedule(new ScrollTimerTask(this), 100, 100);
    }

    /**
     * When selected, the radio uses radio_select with its tint cleared by setColorFilter(0);
     * otherwise it uses radio_unselect tinted with accentcolor.
     */
    public void updateOptionTwo() {
        if (optionTwoSelected) {
            binding.optionTwoRadio.setImageResource(R.drawable.radio_select);
            binding.optionTwoRadio.setColorFilter(0);
        } else {
            binding.optionTwoRadio.setImageResource(R.drawable.radio_unselect);
            binding.optionTwoRadio.setColorFilter(ContextCompat.getColor(this, R.color.accentcolor));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        timer.cancel();
        IEManager.getInstance().setTransition(startIndex, TransitionHelper.createTransition(36), (long) (app.getScale() * 1000.0F), false);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_image_effect);
        app = MyApplication.getInstance();
        themeAdapter = new ThemeAdapter(this);
        themeAdapter.setOnThemeSelectedListener(this);
        // startIndex defaults to 0. The media list must have items at startIndex and startIndex +
        // 1, or the get calls here and in setupImageGroups throw.
        if (getIntent() != null) {
            startIndex = getIntent().getIntExtra(AppConstants.selectImagePosition, 0);
            currentImagePath = app.getMediaItems().get(startIndex).getName();
            themeAdapter.setSelectedPosition(startIndex);
        }
        // Clips are added between stopEngine and startEngine, and the preview is attached only
        // after the engine has started.
        IEManager.getInstance().stopEngine();


        for (int i = startIndex; i < startIndex + 2; i++) {
            IEManager.getInstance().addClip(app.getMediaItems().get(i).getName(), (long) (app.getScale() * 1000.0F));
        }
        loadTransitions();

        setupImageGroups();

        IEManager.getInstance().startEngine();
        IEManager.getInstance().attachPreview(binding.previewView);
        initViews();
        new Handler().postDelayed(new ChangeImageEffectRunnable(this), 1000);
    }
    /**
     * The engine is shared with the preview, which rebuilds its clips in onActivityResult right
     * after this screen pauses to finish, so it is stopped here and not later in onDestroy.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (!isFinishing()) return;
        timer.cancel();
        IEManager.getInstance().detachPreview(binding.previewView);
        IEManager.getInstance().stopEngine();
    }
    /**
     * Decodes each of the two images once and wraps each in two ImageItems, so every group is two
     * thumbnails wide. Items are 40 dp wide with 8 dp spacing, and start and end padding are half
     * the screen minus that spacing. The first group starts at content position 0 and becomes
     * selectedGroup; the next one starts at its RIGHT_BOUND.
     */
    public void setupImageGroups() {

        itemWidth = DensityUtils.dpToPx(this, 40f);
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        spacing = DensityUtils.dpToPx(this, 8f);
        startPadding = (screenWidth / 2) - spacing;
        endPadding = (screenWidth / 2) - spacing;
        groupSpacing = spacing;
        borderWidth = DensityUtils.dpToPx(this, 2f);
        List<ImageItem> imageItemList;
        imageGroups = new ArrayList<>();

        for (int i = startIndex; i < startIndex + 2; i++) {
            Bitmap bitmap = BitmapFactory.decodeFile(app.getMediaItems().get(i).getName());
            imageItemList = new ArrayList<>();

            ImageItem imageItem = new ImageItem(bitmap, itemWidth, 0, itemWidth);
            imageItemList.add(imageItem);

            ImageItem imageItem2 = new ImageItem(bitmap, itemWidth, 0, itemWidth);
            imageItemList.add(imageItem2);

            if (imageGroups.size() == 0) {
                ImageGroup imageGroup = new ImageGroup(0, imageItemList);
                imageGroups.add(imageGroup);
                selectedGroup = imageGroups.get(0);
            } else {
                ImageGroup imageGroup = new ImageGroup(imageGroups.get(imageGroups.size() - 1).RIGHT_BOUND, imageItemList);
                imageGroups.add(imageGroup);
            }



        }

        // Before any theme is picked, gives every transition slot from 0 to imageGroups.size()
        // inclusive transition 28 at the current duration.
        for (int i = 0; i <= imageGroups.size(); i++) {
            IEManager.getInstance().setTransition(i, TransitionHelper.createTransition(28), (long) (app.getScale() * 1000.0F), false);
        }
        layoutImageGroups();
    }
}
