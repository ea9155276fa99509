/*
 * Bridges an Android GLSurfaceView to native game code and manages eight slots of text labels
 * drawn with OpenGL ES. GLSurfaceView drives onSurfaceCreated, onDrawFrame and onSurfaceChanged.
 * The first two forward to Natives, and surface creation also stores the GL10 handle and prepares
 * every label slot. Touch and purchase events pass straight through to matching Natives calls. The
 * label methods pick a slot by an integer type from 0 to 7, build its texts with one shared Paint,
 * and later draw or measure them. Building, deleting and drawing labels do nothing until the first
 * surface has been created.
 */
package com.dorvovio.taplittlehero.gptouchplus;

import android.graphics.Paint;
import android.opengl.GLSurfaceView;

import com.dorvovio.taplittlehero.Natives;
import com.dorvovio.taplittlehero.spritetext.LabelMaker;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The label makers, their ID arrays and the Paint are static, so every instance shares them and
 * they outlive a single renderer. Even so, each constructor call allocates a new Paint and new ID
 * arrays.
 */
public class GpTouchRenderer implements GLSurfaceView.Renderer {

    private static final long NANOSECONDSPERSECOND = 1000000000L;
    private static final long NANOSECONDSPERMILLISECOND = 1000000L;
    /**
     * Frame interval in nanoseconds for a 60 Hz rate: 1.0 / 60 * 1,000,000,000 is about
     * 16,666,666.67, and the long cast truncates it to 16,666,666.
     */
    private static long animationInterval = (long)(1.0 / 60 * NANOSECONDSPERSECOND);

    private long last;

    /**
     * Holds whichever instance was constructed most recently, giving other code a static handle to
     * the renderer.
     */
    public static GpTouchRenderer mRenderer;

    /**
     * GL10 captured in createSurfaceLabel. It stays null until then, and the methods that build,
     * delete or draw labels check it before touching a slot.
     */
    private GL10 mGL;

    /**
     * One LabelMaker per slot: type 0 maps to mLabels_1, type 1 to mLabels_2, and so on up to type
     * 7 with mLabels_8.
     */
    private static LabelMaker mLabels_1;
    private static LabelMaker mLabels_2;
    private static LabelMaker mLabels_3;
    private static LabelMaker mLabels_4;
    private static LabelMaker mLabels_5;
    private static LabelMaker mLabels_6;
    private static LabelMaker mLabels_7;
    private static LabelMaker mLabels_8;
    private static LabelMaker mLabels_9;

    /**
     * Label IDs returned by LabelMaker.add, indexed by row. initLabelText writes only index 0,
     * while initLabelMultiText writes indexes 0 to 8 for up to nine rows.
     */
    private static int[] mLabelID_1;
    private static int[] mLabelID_2;
    private static int[] mLabelID_3;
    private static int[] mLabelID_4;
    private static int[] mLabelID_5;
    private static int[] mLabelID_6;
    private static int[] mLabelID_7;
    private static int[] mLabelID_8;
    private static int[] mLabelID_9;

    /**
     * One Paint is reused for every label. Its size and colour are overwritten before each build,
     * so a label gets whatever values were set just before its add call.
     */
    private static Paint mLabelPaint;

    public GpTouchRenderer() {
        super();

        // Publishes this instance through the static handle before any other setup.
        mRenderer = this;

    	mGL = null;

        // The label builders change only text size and colour, so the anti-aliasing set here
        // lasts. The 32 size and black colour are replaced on each build.
        mLabelPaint = new Paint();
        mLabelPaint.setTextSize(32);
        mLabelPaint.setAntiAlias(true);
        mLabelPaint.setARGB(0xff, 0x00, 0x00, 0x00);

        // Nine entries per slot, matching the nine text parameters of initLabelMultiText.
        mLabelID_1 = new int[9];
        mLabelID_2 = new int[9];
        mLabelID_3 = new int[9];
        mLabelID_4 = new int[9];
        mLabelID_5 = new int[9];
        mLabelID_6 = new int[9];
        mLabelID_7 = new int[9];
        mLabelID_8 = new int[9];
    }
    /**
     * Stores the surface's GL10 for later label calls and prepares each of the eight slots.
     * Because the makers are static, a slot that already exists from an earlier surface or
     * renderer is shut down with the new GL10 rather than replaced. A missing slot is created with
     * the same fixed arguments used for every slot. No slot is initialized here; that happens when
     * text is added.
     */
    public void createSurfaceLabel(GL10 gl){
        mGL = gl;
        if(mLabels_1 != null){
        	mLabels_1.shutdown(gl);
        }else{
            // A maker is created only the first time through. Every later surface reuses it after
            // the shutdown branch above.
            mLabels_1 = new LabelMaker(true, 512, 128);
        }
        if(mLabels_2 != null){
        	mLabels_2.shutdown(gl);
        }else{
        	mLabels_2 = new LabelMaker(true, 512, 128);
        }
        if(mLabels_3 != null){
        	mLabels_3.shutdown(gl);
        }else{
            mLabels_3 = new LabelMaker(true, 512, 128);
        }
        if(mLabels_4 != null){
        	mLabels_4.shutdown(gl);
        }else{
        	mLabels_4 = new LabelMaker(true, 512, 128);
        }
        if(mLabels_5 != null){
        	mLabels_5.shutdown(gl);
        }else{
            mLabels_5 = new LabelMaker(true, 512, 128);
        }
        if(mLabels_6 != null){
        	mLabels_6.shutdown(gl);
        }else{
        	mLabels_6 = new LabelMaker(true, 512, 128);
        }
        if(mLabels_7 != null){
        	mLabels_7.shutdown(gl);
        }else{
            mLabels_7 = new LabelMaker(true, 512, 128);
        }
        if(mLabels_8 != null){
        	mLabels_8.shutdown(gl);
        }else{
            mLabels_8 = new LabelMaker(true, 512, 128);
        }
    }
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Native setup receives the screen size recorded by GpTouchActivity, not a size taken from
        // the GL surface. The label slots are prepared only after it returns.
        Natives.nativeInit(GpTouchActivity.screenWidth, GpTouchActivity.screenHeight);
        createSurfaceLabel(gl);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // Only logs. The new width and height are neither stored nor passed to native code.
        System.out.println("<<//////// GpTouchRenderer: onSurfaceChanged ////////>>");
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Each frame is drawn by native code; this method issues no GL calls of its own.
        Natives.nativeRender();
    }

    /**
     * Forwards a single pointer press with its pointer id and coordinates, unchanged.
     */
    public void handleActionDown(int id, float x, float y)
    {
    	Natives.nativeTouchesBegin(id, x, y);
    }

    /**
     * Forwards a single pointer release, with the same arguments as a press.
     */
    public void handleActionUp(int id, float x, float y)
    {
    	Natives.nativeTouchesEnd(id, x, y);
    }
    
    /**
     * Forwards a clear for a single pointer to its own native entry point, separate from release.
     */
    public void handleActionClear(int id, float x, float y)
    {
    	Natives.nativeTouchesClear(id, x, y);
    }
    
    public void handleActionCancel(int[] ids, float[] xs, float[] ys)
    {
    }

    /**
     * Passes all three arrays unchanged to native code in one call. Press and release, by
     * contrast, each carry one pointer.
     */
    public void handleActionMove(int[] ids, float[] xs, float[] ys)
    {
    	Natives.nativeTouchesMove(ids, xs, ys);
    }

    /**
     * Relays a purchase result to native code. purchaseID and result are passed through without
     * any checks.
     */
    public void handlePurchaseState(int purchaseID, int result)
    {
    	Natives.nativePurchaseState(purchaseID, result);
    }
    
    /**
     * Converts seconds to nanoseconds: an interval of 1.0 / 30 gives 33,333,333 after truncation.
     * The field is static, so the change affects every instance.
     */
    public static void setAnimationInterval(double interval) {
        animationInterval = (long)(interval * NANOSECONDSPERSECOND);
    }
    
    /**
     * Builds a single label in the slot chosen by type, with size as the text size and r, g, b as
     * an opaque colour. It calls the slot's initialize, beginAdding, add and endAdding in that
     * order and stores the new ID at index 0. Other indexes keep any values left by an earlier
     * initLabelMultiText. Type values outside 0 to 7 are ignored.
     */
    public void initLabelText(final String text, int size, int r, int g, int b, int type)
    {
        // With no GL10 from createSurfaceLabel, the request is dropped silently, not queued for
        // later.
        if(mGL != null){
            if(type == 0){
                mLabels_1.initialize(mGL);
                mLabels_1.beginAdding(mGL);
                // The Paint is set just before add, so this label does not inherit size or colour
                // from the previous build.
                mLabelPaint.setTextSize(size);
                mLabelPaint.setARGB(0xff, r, g, b);
                mLabelID_1[0] = mLabels_1.add(mGL, text, mLabelPaint);
                mLabels_1.endAdding(mGL);
            }else if(type == 1){
                mLabels_2.initialize(mGL);
                mLabels_2.beginAdding(mGL);
                mLabelPaint.setTextSize(size);
                mLabelPaint.setARGB(0xff, r, g, b);
                mLabelID_2[0] = mLabels_2.add(mGL, text, mLabelPaint);
                mLabels_2.endAdding(mGL);
            }else if(type == 2){
                mLabels_3.initialize(mGL);
                mLabels_3.beginAdding(mGL);
                mLabelPaint.setTextSize(size);
                mLabelPaint.setARGB(0xff, r, g, b);
                mLabelID_3[0] = mLabels_3.add(mGL, text, mLabelPaint);
                mLabels_3.endAdding(mGL);
            }else if(type == 3){
                mLabels_4.initialize(mGL);
                mLabels_4.beginAdding(mGL);
                mLabelPaint.setTextSize(size);
                mLabelPaint.setARGB(0xff, r, g, b);
                mLabelID_4[0] = mLabels_4.add(mGL, text, mLabelPaint);
                mLabels_4.endAdding(mGL);
            }else if(type == 4){
                mLabels_5.initialize(mGL);
                mLabels_5.beginAdding(mGL);
                mLabelPaint.setTextSize(size);
                mLabelPaint.setARGB(0xff, r, g, b);
                mLabelID_5[0] = mLabels_5.add(mGL, text, mLabelPaint);
                mLabels_5.endAdding(mGL);
            }else if(type == 5){
                mLabels_6.initialize(mGL);
                mLabels_6.beginAdding(mGL);
                mLabelPaint.setTextSize(size);
                mLabelPaint.setARGB(0xff, r, g, b);
                mLabelID_6[0] = mLabels_6.add(mGL, text, mLabelPaint);
                mLabels_6.endAdding(mGL);
            }else if(type == 6){
                mLabels_7.initialize(mGL);
                mLabels_7.beginAdding(mGL);
                mLabelPaint.setTextSize(size);
                mLabelPaint.setARGB(0xff, r, g, b);
                mLabelID_7[0] = mLabels_7.add(mGL, text, mLabelPaint);
                mLabels_7.endAdding(mGL);
            }else if(type == 7){
                mLabels_8.initialize(mGL);
                mLabels_8.beginAdding(mGL);
                mLabelPaint.setTextSize(size);
                mLabelPaint.setARGB(0xff, r, g, b);
                mLabelID_8[0] = mLabels_8.add(mGL, text, mLabelPaint);
                mLabels_8.endAdding(mGL);
            }
        }
    }
    
    /**
     * Shuts down the slot for type using the stored GL10, and does nothing before a surface exists
     * or for type outside 0 to 7. The ID arrays are not cleared, so they still hold the IDs from
     * the last build.
     */
    public void deleteLabelText(int type){
        if(mGL != null){
            if(type == 0){
                mLabels_1.shutdown(mGL);
            }else if(type == 1){
                mLabels_2.shutdown(mGL);
            }else if(type == 2){
                mLabels_3.shutdown(mGL);
            }else if(type == 3){
                mLabels_4.shutdown(mGL);
            }else if(type == 4){
                mLabels_5.shutdown(mGL);
            }else if(type == 5){
                mLabels_6.shutdown(mGL);
            }else if(type == 6){
                mLabels_7.shutdown(mGL);
            }else if(type == 7){
                mLabels_8.shutdown(mGL);
            }
        }
    }
    
    /**
     * Builds up to nine labels in one slot during a single begin/end adding cycle, all with the
     * same size and colour. rows sets how many texts are added, in order: text1 goes into index 0
     * and text9 into index 8. For example, rows 3 adds text1, text2 and text3 and ignores the
     * rest. rows of 0 or less adds nothing, rows above 9 acts like 9, and indexes at or past rows
     * keep their old IDs. Type selection and the mGL check work as in initLabelText.
     */
    public void initLabelMultiText(String text1, String text2, String text3, String text4, String text5, String text6, String text7, String text8, String text9, int rows, int size, int r, int g, int b, int type)
    {
        if(mGL != null){
            if(type == 0){
                mLabels_1.initialize(mGL);
                mLabels_1.beginAdding(mGL);
                mLabelPaint.setTextSize(size);
                mLabelPaint.setARGB(0xff, r, g, b);
                
                // Each row test is independent, so every text up to rows is added, not just the
                // last.
                if(rows >= 1)
                {
                    mLabelID_1[0] = mLabels_1.add(mGL, text1, mLabelPaint);
                }
                if(rows >= 2)
                {
                    mLabelID_1[1] = mLabels_1.add(mGL, text2, mLabelPaint);
                }
                if(rows >= 3)
                {
                    mLabelID_1[2] = mLabels_1.add(mGL, text3, mLabelPaint);
                }
                if(rows >= 4)
                {
                    mLabelID_1[3] = mLabels_1.add(mGL, text4, mLabelPaint);
                }
                if(rows >= 5)
                {
                    mLabelID_1[4] = mLabels_1.add(mGL, text5, mLabelPaint);
                }
                if(rows >= 6)
                {
                    mLabelID_1[5] = mLabels_1.add(mGL, text6, mLabelPaint);
                }
                if(rows >= 7)
                {
                    mLabelID_1[6] = mLabels_1.add(mGL, text7, mLabelPaint);
                }
                if(rows >= 8)
                {
                    mLabelID_1[7] = mLabels_1.add(mGL, text8, mLabelPaint);
                }
                if(rows >= 9)
                {
                    mLabelID_1[8] = mLabels_1.add(mGL, text9, mLabelPaint);
                }
                // The adding cycle is closed even when rows added nothing.
                mLabels_1.endAdding(mGL);
            }else if(type == 1){
                mLabels_2.initialize(mGL);
                mLabels_2.beginAdding(mGL);
                mLabelPaint.setTextSize(size);
                mLabelPaint.setARGB(0xff, r, g, b);
                
                if(rows >= 1)
                {
                    mLabelID_2[0] = mLabels_2.add(mGL, text1, mLabelPaint);
                }
                if(rows >= 2)
                {
                    mLabelID_2[1] = mLabels_2.add(mGL, text2, mLabelPaint);
                }
                if(rows >= 3)
                {
                    mLabelID_2[2] = mLabels_2.add(mGL, text3, mLabelPaint);
                }
                if(rows >= 4)
                {
                    mLabelID_2[3] = mLabels_2.add(mGL, text4, mLabelPaint);
                }
                if(rows >= 5)
                {
                    mLabelID_2[4] = mLabels_2.add(mGL, text5, mLabelPaint);
                }
                if(rows >= 6)
                {
                    mLabelID_2[5] = mLabels_2.add(mGL, text6, mLabelPaint);
                }
                if(rows >= 7)
                {
                    mLabelID_2[6] = mLabels_2.add(mGL, text7, mLabelPaint);
                }
                if(rows >= 8)
                {
                    mLabelID_2[7] = mLabels_2.add(mGL, text8, mLabelPaint);
                }
                if(rows >= 9)
                {
                    mLabelID_2[8] = mLabels_2.add(mGL, text9, mLabelPaint);
                }
                mLabels_2.endAdding(mGL);
            }else if(type == 2){
                mLabels_3.initialize(mGL);
                mLabels_3.beginAdding(mGL);
                mLabelPaint.setTextSize(size);
                mLabelPaint.setARGB(0xff, r, g, b);
                
                if(rows >= 1)
                {
                    mLabelID_3[0] = mLabels_3.add(mGL, text1, mLabelPaint);
                }
                if(rows >= 2)
                {
                    mLabelID_3[1] = mLabels_3.add(mGL, text2, mLabelPaint);
                }
                if(rows >= 3)
                {
                    mLabelID_3[2] = mLabels_3.add(mGL, text3, mLabelPaint);
                }
                if(rows >= 4)
                {
                    mLabelID_3[3] = mLabels_3.add(mGL, text4, mLabelPaint);
                }
                if(rows >= 5)
                {
                    mLabelID_3[4] = mLabels_3.add(mGL, text5, mLabelPaint);
                }
                if(rows >= 6)
                {
                    mLabelID_3[5] = mLabels_3.add(mGL, text6, mLabelPaint);
                }
                if(rows >= 7)
                {
                    mLabelID_3[6] = mLabels_3.add(mGL, text7, mLabelPaint);
                }
                if(rows >= 8)
                {
                    mLabelID_3[7] = mLabels_3.add(mGL, text8, mLabelPaint);
                }
                if(rows >= 9)
                {
                    mLabelID_3[8] = mLabels_3.add(mGL, text9, mLabelPaint);
                }
                mLabels_3.endAdding(mGL);
            }else if(type == 3){
                mLabels_4.initialize(mGL);
                mLabels_4.beginAdding(mGL);
                mLabelPaint.setTextSize(size);
                mLabelPaint.setARGB(0xff, r, g, b);
                
                if(rows >= 1)
                {
                    mLabelID_4[0] = mLabels_4.add(mGL, text1, mLabelPaint);
                }
                if(rows >= 2)
                {
                    mLabelID_4[1] = mLabels_4.add(mGL, text2, mLabelPaint);
                }
                if(rows >= 3)
                {
                    mLabelID_4[2] = mLabels_4.add(mGL, text3, mLabelPaint);
                }
                if(rows >= 4)
                {
                    mLabelID_4[3] = mLabels_4.add(mGL, text4, mLabelPaint);
                }
                if(rows >= 5)
                {
                    mLabelID_4[4] = mLabels_4.add(mGL, text5, mLabelPaint);
                }
                if(rows >= 6)
                {
                    mLabelID_4[5] = mLabels_4.add(mGL, text6, mLabelPaint);
                }
                if(rows >= 7)
                {
                    mLabelID_4[6] = mLabels_4.add(mGL, text7, mLabelPaint);
                }
                if(rows >= 8)
                {
                    mLabelID_4[7] = mLabels_4.add(mGL, text8, mLabelPaint);
                }
                if(rows >= 9)
                {
                    mLabelID_4[8] = mLabels_4.add(mGL, text9, mLabelPaint);
                }
                mLabels_4.endAdding(mGL);
            }else if(type == 4){
                mLabels_5.initialize(mGL);
                mLabels_5.beginAdding(mGL);
                mLabelPaint.setTextSize(size);
                mLabelPaint.setARGB(0xff, r, g, b);
                
                if(rows >= 1)
                {
                    mLabelID_5[0] = mLabels_5.add(mGL, text1, mLabelPaint);
                }
                if(rows >= 2)
                {
                    mLabelID_5[1] = mLabels_5.add(mGL, text2, mLabelPaint);
                }
                if(rows >= 3)
                {
                    mLabelID_5[2] = mLabels_5.add(mGL, text3, mLabelPaint);
                }
                if(rows >= 4)
                {
                    mLabelID_5[3] = mLabels_5.add(mGL, text4, mLabelPaint);
                }
                if(rows >= 5)
                {
                    mLabelID_5[4] = mLabels_5.add(mGL, text5, mLabelPaint);
                }
                if(rows >= 6)
                {
                    mLabelID_5[5] = mLabels_5.add(mGL, text6, mLabelPaint);
                }
                if(rows >= 7)
                {
                    mLabelID_5[6] = mLabels_5.add(mGL, text7, mLabelPaint);
                }
                if(rows >= 8)
                {
                    mLabelID_5[7] = mLabels_5.add(mGL, text8, mLabelPaint);
                }
                if(rows >= 9)
                {
                    mLabelID_5[8] = mLabels_5.add(mGL, text9, mLabelPaint);
                }
                mLabels_5.endAdding(mGL);
            }else if(type == 5){
                mLabels_6.initialize(mGL);
                mLabels_6.beginAdding(mGL);
                mLabelPaint.setTextSize(size);
                mLabelPaint.setARGB(0xff, r, g, b);
                
                if(rows >= 1)
                {
                    mLabelID_6[0] = mLabels_6.add(mGL, text1, mLabelPaint);
                }
                if(rows >= 2)
                {
                    mLabelID_6[1] = mLabels_6.add(mGL, text2, mLabelPaint);
                }
                if(rows >= 3)
                {
                    mLabelID_6[2] = mLabels_6.add(mGL, text3, mLabelPaint);
                }
                if(rows >= 4)
                {
                    mLabelID_6[3] = mLabels_6.add(mGL, text4, mLabelPaint);
                }
                if(rows >= 5)
                {
                    mLabelID_6[4] = mLabels_6.add(mGL, text5, mLabelPaint);
                }
                if(rows >= 6)
                {
                    mLabelID_6[5] = mLabels_6.add(mGL, text6, mLabelPaint);
                }
                if(rows >= 7)
                {
                    mLabelID_6[6] = mLabels_6.add(mGL, text7, mLabelPaint);
                }
                if(rows >= 8)
                {
                    mLabelID_6[7] = mLabels_6.add(mGL, text8, mLabelPaint);
                }
                if(rows >= 9)
                {
                    mLabelID_6[8] = mLabels_6.add(mGL, text9, mLabelPaint);
                }
                mLabels_6.endAdding(mGL);
            }else if(type == 6){
                mLabels_7.initialize(mGL);
                mLabels_7.beginAdding(mGL);
                mLabelPaint.setTextSize(size);
                mLabelPaint.setARGB(0xff, r, g, b);
                
                if(rows >= 1)
                {
                    mLabelID_7[0] = mLabels_7.add(mGL, text1, mLabelPaint);
                }
                if(rows >= 2)
                {
                    mLabelID_7[1] = mLabels_7.add(mGL, text2, mLabelPaint);
                }
                if(rows >= 3)
                {
                    mLabelID_7[2] = mLabels_7.add(mGL, text3, mLabelPaint);
                }
                if(rows >= 4)
                {
                    mLabelID_7[3] = mLabels_7.add(mGL, text4, mLabelPaint);
                }
                if(rows >= 5)
                {
                    mLabelID_7[4] = mLabels_7.add(mGL, text5, mLabelPaint);
                }
                if(rows >= 6)
                {
                    mLabelID_7[5] = mLabels_7.add(mGL, text6, mLabelPaint);
                }
                if(rows >= 7)
                {
                    mLabelID_7[6] = mLabels_7.add(mGL, text7, mLabelPaint);
                }
                if(rows >= 8)
                {
                    mLabelID_7[7] = mLabels_7.add(mGL, text8, mLabelPaint);
                }
                if(rows >= 9)
                {
                    mLabelID_7[8] = mLabels_7.add(mGL, text9, mLabelPaint);
                }
                mLabels_7.endAdding(mGL);
            }else if(type == 7){
                mLabels_8.initialize(mGL);
                mLabels_8.beginAdding(mGL);
                mLabelPaint.setTextSize(size);
                mLabelPaint.setARGB(0xff, r, g, b);
                
                if(rows >= 1)
                {
                    mLabelID_8[0] = mLabels_8.add(mGL, text1, mLabelPaint);
                }
                if(rows >= 2)
                {
                    mLabelID_8[1] = mLabels_8.add(mGL, text2, mLabelPaint);
                }
                if(rows >= 3)
                {
                    mLabelID_8[2] = mLabels_8.add(mGL, text3, mLabelPaint);
                }
                if(rows >= 4)
                {
                    mLabelID_8[3] = mLabels_8.add(mGL, text4, mLabelPaint);
                }
                if(rows >= 5)
                {
                    mLabelID_8[4] = mLabels_8.add(mGL, text5, mLabelPaint);
                }
                if(rows >= 6)
                {
                    mLabelID_8[5] = mLabels_8.add(mGL, text6, mLabelPaint);
                }
                if(rows >= 7)
                {
                    mLabelID_8[6] = mLabels_8.add(mGL, text7, mLabelPaint);
                }
                if(rows >= 8)
                {
                    mLabelID_8[7] = mLabels_8.add(mGL, text8, mLabelPaint);
                }
                if(rows >= 9)
                {
                    mLabelID_8[8] = mLabels_8.add(mGL, text9, mLabelPaint);
                }
                mLabels_8.endAdding(mGL);
            }
        }
    }

    // y is measured from the top; GL draws from the bottom-left corner
    private void drawLabel(GL10 gl, int x, int y, int id, int type){
        // x is used unchanged, because both systems measure it from the left edge.
        float tx = x;
        float ty;
        // type selects both the maker that measures the height and the maker that draws, so the
        // two always match.
        if(type == 0){
            // Subtracting the label's height as well puts the label's top, not its bottom, y
            // pixels below the top of the screen. With screenHeight 800, y 100 and a 40-pixel
            // label, ty is 800 - (100 + 40) = 660.
            ty = GpTouchActivity.screenHeight - (y + mLabels_1.getHeight(id));
            mLabels_1.draw(gl, tx, ty, id);
        }else if(type == 1){
            ty = GpTouchActivity.screenHeight - (y + mLabels_2.getHeight(id));
            mLabels_2.draw(gl, tx, ty, id);
        }else if(type == 2){
            ty = GpTouchActivity.screenHeight - (y + mLabels_3.getHeight(id));
            mLabels_3.draw(gl, tx, ty, id);
        }else if(type == 3){
            ty = GpTouchActivity.screenHeight - (y + mLabels_4.getHeight(id));
            mLabels_4.draw(gl, tx, ty, id);
        }else if(type == 4){
            ty = GpTouchActivity.screenHeight - (y + mLabels_5.getHeight(id));
            mLabels_5.draw(gl, tx, ty, id);
        }else if(type == 5){
            ty = GpTouchActivity.screenHeight - (y + mLabels_6.getHeight(id));
            mLabels_6.draw(gl, tx, ty, id);
        }else if(type == 6){
            ty = GpTouchActivity.screenHeight - (y + mLabels_7.getHeight(id));
            mLabels_7.draw(gl, tx, ty, id);
        }else if(type == 7){
            ty = GpTouchActivity.screenHeight - (y + mLabels_8.getHeight(id));
            mLabels_8.draw(gl, tx, ty, id);
        }
    }
    /**
     * Draws one stored label of a slot at screen position (x, y), with y counted from the top.
     * arrayIndex picks an entry of the slot's ID array, not a raw label ID, and any value outside
     * 0 to 8 throws ArrayIndexOutOfBoundsException. A row that was never built holds 0 from array
     * creation, or an ID left from an earlier build. Each call wraps a single draw in beginDrawing
     * and endDrawing, sized to GpTouchActivity's screen dimensions. It does nothing without a
     * stored GL10 or for type outside 0 to 7.
     */
    public void drawLabelText(int x, int y, int arrayIndex, int type)
    {
    	if(mGL != null){
            if(type == 0){
                mLabels_1.beginDrawing(mGL, GpTouchActivity.screenWidth, GpTouchActivity.screenHeight);
                // drawLabel receives the same type, so it draws with the maker opened on the line
                // above.
                drawLabel(mGL, x, y, mLabelID_1[arrayIndex], type);
                mLabels_1.endDrawing(mGL);
            }else if(type == 1){
                mLabels_2.beginDrawing(mGL, GpTouchActivity.screenWidth, GpTouchActivity.screenHeight);
                drawLabel(mGL, x, y, mLabelID_2[arrayIndex], type);
                mLabels_2.endDrawing(mGL);
            }else if(type == 2){
                mLabels_3.beginDrawing(mGL, GpTouchActivity.screenWidth, GpTouchActivity.screenHeight);
                drawLabel(mGL, x, y, mLabelID_3[arrayIndex], type);
                mLabels_3.endDrawing(mGL);
            }else if(type == 3){
                mLabels_4.beginDrawing(mGL, GpTouchActivity.screenWidth, GpTouchActivity.screenHeight);
                drawLabel(mGL, x, y, mLabelID_4[arrayIndex], type);
                mLabels_4.endDrawing(mGL);
            }else if(type == 4){
                mLabels_5.beginDrawing(mGL, GpTouchActivity.screenWidth, GpTouchActivity.screenHeight);
                drawLabel(mGL, x, y, mLabelID_5[arrayIndex], type);
                mLabels_5.endDrawing(mGL);
            }else if(type == 5){
                mLabels_6.beginDrawing(mGL, GpTouchActivity.screenWidth, GpTouchActivity.screenHeight);
                drawLabel(mGL, x, y, mLabelID_6[arrayIndex], type);
                mLabels_6.endDrawing(mGL);
            }else if(type == 6){
                mLabels_7.beginDrawing(mGL, GpTouchActivity.screenWidth, GpTouchActivity.screenHeight);
                drawLabel(mGL, x, y, mLabelID_7[arrayIndex], type);
                mLabels_7.endDrawing(mGL);
            }else if(type == 7){
                mLabels_8.beginDrawing(mGL, GpTouchActivity.screenWidth, GpTouchActivity.screenHeight);
                drawLabel(mGL, x, y, mLabelID_8[arrayIndex], type);
                mLabels_8.endDrawing(mGL);
            }
        }
    }
    
    /**
     * Returns a label's width, truncated toward zero to an int: a width of 57.9 gives 57. Unlike
     * drawLabelText, id is passed straight to LabelMaker.getWidth rather than looked up in the ID
     * array, so callers must supply the stored ID itself. This method does not check mGL.
     */
    public int getLabelTextWidth(int id, int type){
        // Starting at 0 means a type outside 0 to 7 returns 0 instead of failing.
        float width = 0.0f;
        if(type == 0){
            width = mLabels_1.getWidth(id);
        }else if(type == 1){
            width = mLabels_2.getWidth(id);
        }else if(type == 2){
            width = mLabels_3.getWidth(id);
        }else if(type == 3){
            width = mLabels_4.getWidth(id);
        }else if(type == 4){
            width = mLabels_5.getWidth(id);
        }else if(type == 5){
            width = mLabels_6.getWidth(id);
        }else if(type == 6){
            width = mLabels_7.getWidth(id);
        }else if(type == 7){
            width = mLabels_8.getWidth(id);
        }
        return (int)width;
    }
}
