/*
 * Runs a screen that photographs two pieces with either the phone camera or a USB camera, reads
 * their text with OCR, and shows a win or loss verdict for each. In onCreate, every
 * comma-separated key in the data lists goes into mapData with a score, and the saved typeMode
 * picks the capture path. A capture from takePicture or takePictureUSB hands its bitmap to ocrRun.
 * ocrRun finds mapData keys in the recognised text, orders them by position, compares their scores
 * and fills the two result views. A single main-thread Handler drives the repeating auto capture,
 * the 10-second reset of the result panel and the timed close. The flags isInit, isResult,
 * isPreview and isRequest are shared across these paths.
 */
package com.symelia.camerapaddleocr;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.hardware.usb.UsbDevice;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.equationl.fastdeployocr.bean.OcrResult;
import com.equationl.fastdeployocr.callback.OcrRunCallback;
import com.symelia.camerapaddleocr.databinding.ActivityOcrBinding;
import com.symelia.camerapaddleocr.utils.SPUtils;
import com.symelia.camerapaddleocr.utils.StatusBarUtil;
import com.symelia.camerapaddleocr.utils.cameraapi.CameraSurfaceView;
import com.symelia.camerapaddleocr.utils.cameraapi.CameraUtils;
import com.jiangdg.usbcamera.UVCCameraHelper;
import com.jiangdg.usbcamera.utils.FileUtils;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.PopNotification;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.serenegiant.usb.CameraDialog;
import com.serenegiant.usb.USBMonitor;
import com.serenegiant.usb.common.AbstractUVCCameraHandler;
import com.serenegiant.usb.widget.CameraViewInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity also acts as the dialog parent for USB device selection and as the surface callback
 * for the UVC preview view, so the camera library calls back into the methods below.
 */
public class OcrActivity extends AppCompatActivity implements CameraDialog.CameraDialogParent, CameraViewInterface.Callback {
    private ActivityOcrBinding binding;

    private CameraSurfaceView mCameraSurfaceView;
    /**
     * Rotation in degrees for phone captures, computed once after the preview view is created and
     * applied to every JPEG in takePicture.
     */
    private int mOrientation;
    private UVCCameraHelper mCameraHelper;// 搜索并连接USB摄像头
    private CameraViewInterface mUVCCameraView;// 这里是一个显示USB摄像头内容的view
    private boolean isRequest;// 请求访问USB的标志
    private boolean isPreview; // 预览相机的标志
    /**
     * True while a verdict is on screen. It makes the exit button go back to judging instead of
     * closing the activity.
     */
    private boolean isResult = false;
    /**
     * Maps each recognised text key to its score, from 10 down to -2. Filled once in onCreate and
     * read by ocrRun for both matching and comparing.
     */
    private Map<String, Integer> mapData = new HashMap<>();
    /**
     * Set only after the phone preview view exists, 500 ms after onCreate. Phone-mode captures are
     * skipped until then.
     */
    private boolean isInit = false;
    /**
     * Built on the thread that constructs the activity (the main thread), so every runnable posted
     * here may touch views.
     */
    private Handler handler = new Handler();
    /**
     * Each data string is a comma-separated list of keys. onCreate gives every key in dataN the
     * score N, and data_1 and data_2 get -1 and -2.
     */
    private String data10 = "\u53f8\u4ee4,\u9972\u4ee4,\u9972\u4eca,\u53f8\u4eca,\u53f8\u5300,\u9972\u5300,\u53f8\u52fa,\u8bcd\u4ee4,\u8bcd\u4eca,\u8bcd\u5300,\u9972\u52fa,\u53f8\u52fa,\u4f3a\u4ee4,\u4f3a\u4eca,\u4f3a\u5300,\u4f3a\u52fa,\u7b25\u4ee4,\u7b25\u4eca,\u7b25\u5300,\u7b25\u52fa,\u540c\u4ee4,\u540c\u4eca,\u540c\u5300,\u540c\u52fa,\u518b\u4ee4,\u518b\u4eca,\u518b\u5300,\u518b\u52fa";
    private String data9 = "\u519b\u957f,\u519b\u5361,\u519b\u8863,\u519b\u624d,\u8f66\u957f,\u8f66\u5361,\u8f66\u8863,\u8f66\u624d,\u6655\u957f,\u6655\u5361,\u6655\u8863,\u6655\u624d,\u8364\u957f,\u8364\u5361,\u8364\u8863,\u8364\u624d,\u55ae\u957f,\u55ae\u5361,\u55ae\u8863,\u55ae\u624d,\u7562\u957f,\u7562\u5361,\u7562\u8863,\u7562\u624d,\u776a\u957f,\u776a\u5361,\u776a\u8863,\u776a\u624d,\u79c9\u957f,\u79c9\u5361,\u79c9\u8863,\u79c9\u624d,\u7f69\u957f,\u7f69\u5361,\u7f69\u8863,\u7f69\u624d,\u5e42\u957f,\u5e42\u5361,\u5e42\u624d,\u7f55\u957f,\u7f55\u5361,\u7f55\u8863,\u7f55\u624d,\u5ba1\u957f,\u5ba1\u5361,\u5ba1\u8863,\u5ba1\u624d,\u519b\u592a,\u519b\u72ac,\u519b\u5927,\u8f66\u592a,\u8f66\u72ac,\u8f66\u5927,\u6655\u592a,\u6655\u72ac,\u6655\u5927,\u8364\u592a,\u8364\u72ac,\u8364\u5927,\u55ae\u592a,\u55ae\u72ac,\u55ae\u5927,\u7562\u592a,\u7562\u72ac,\u7562\u5927,\u79c9\u592a,\u79c9\u72ac,\u79c9\u5927,\u7f69\u592a,\u7f69\u72ac,\u7f69\u5927,\u5e42\u592a,\u5e42\u72ac,\u5e42\u5927,\u8364\u592a,\u8364\u72ac,\u8364\u5927";
    private String data8 = "\u5e08\u957f,\u5e08\u5361,\u5e08\u8863,\u5e08\u624d\uff0c\u5e05\u957f,\u5e05\u5361,\u5e05\u8863,\u5e05\u624d\uff0c\u5e19\u957f,\u5e19\u5361,\u5e19\u8863,\u5e19\u624d,\u5e10\u957f,\u5e10\u5361,\u5e10\u8863,\u5e10\u624d,\u5e16\u957f,\u5e16\u5361,\u5e16\u8863,\u5e16\u624d\uff0c\u5e03\u957f,\u5e03\u5361,\u5e03\u8863,\u5e03\u624d,\u72ee\u957f,\u72ee\u5361,\u72ee\u8863,\u72ee\u624d,\u7b5b\u957f,\u7b5b\u5361,\u7b5b\u8863,\u7b5b\u624d,\u5e02\u957f,\u5e02\u5361,\u5e02\u8863,\u5e02\u624d,\u6016\u957f,\u6016\u5361,\u6016\u8863,\u6016\u624d,\u5e01\u957f,\u5e01\u5361,\u5e01\u8863,\u5e01\u624d,\u5e03\u957f,\u5e03\u5361,\u5e03\u8863,\u5e03\u624d,\u94c8\u957f,\u94c8\u5361,\u94c8\u8863,\u94c8\u624d,\u9970\u957f,\u9970\u5361,\u9970\u8863,\u9970\u624d,\u94c8\u957f,\u94c8\u5361,\u94c8\u8863,\u94c8\u624d,\u94b8\u957f,\u94b8\u5361,\u94b8\u8863,\u94b8\u624d,\u94de\u957f,\u94de\u5361,\u94de\u8863,\u94de\u624d,\u5e08\u592a,\u5e08\u72ac,\u5e08\u5927,\u5e05\u592a,\u5e05\u72ac,\u5e05\u5927,\u5e19\u592a,\u5e19\u72ac,\u5e19\u5927,\u5e10\u592a,\u5e10\u72ac,\u5e10\u5927,\u5e16\u592a,\u5e16\u72ac,\u5e16\u5927,\u5e03\u592a,\u5e03\u72ac,\u5e03\u5927,\u72ee\u592a,\u72ee\u72ac,\u72ee\u5927,\u7b5b\u592a,\u7b5b\u72ac,\u7b5b\u5927,\u5e02\u592a,\u5e02\u72ac,\u5e02\u5927,\u6016\u592a,\u6016\u72ac,\u6016\u5927,\u5e01\u592a,\u5e01\u72ac,\u5e01\u5927,\u94c8\u592a,\u94c8\u72ac,\u94c8\u5927,\u9970\u592a,\u9970\u72ac,\u9970\u5927,\u94c8\u592a,\u94c8\u72ac,\u94c8\u5927,\u94b8\u592a,\u94b8\u72ac,\u94b8\u5927,\u94de\u592a,\u94de\u72ac,\u94de\u5927,/\u65c5,\u6d3e,\u65c5\u957f,\u65d7\u957f,\u65d7\u5361,\u65d7\u8863,\u65d7\u624d,\u6d3e\u957f,\u6d3e\u5361,\u6d3e\u8863,\u6d3e\u624d,\u65bd\u957f,\u65bd\u5361,\u65bd\u8863,\u65bd\u624d,\u65cb\u957f,\u65cb\u5361,\u65cb\u8863,\u65cb\u624d,\u65cf\u957f,\u65cf\u5361,\u65cf\u8863,\u65cf\u624d,\u65ce\u957f,\u65ce\u5361,\u65ce\u8863,\u65ce\u624d,\u65c6\u957f,\u65c6\u5361,\u65c6\u8863,\u65c6\u624d,\u65bf\u957f,\u65bf\u5361,\u65bf\u8863,\u65bf\u624d,\u65bb\u957f,\u65bb\u5361,\u65bb\u8863,\u65bb\u624d,\u65cc\u957f,\u65cc\u5361,\u65cc\u8863,\u65cc\u624d,\u65c5\u592a,\u65c5\u5361,\u65c5\u72ac,\u65c5\u624d,\u65c5\u5927,\u6d3e\u592a,\u6d3e\u72ac,\u6d3e\u5927,\u65d7\u592a,\u65d7\u72ac,\u65d7\u5927,\u65bd\u592a,\u65bd\u72ac,\u65bd\u5927,\u65cb\u592a,\u65cb\u72ac,\u65cb\u5927,\u65cf\u592a,\u65cf\u72ac,\u65cf\u5927,\u65ce\u592a,\u65ce\u72ac,\u65ce\u5927,\u65c6\u592a,\u65c6\u72ac,\u65c6\u5927,\u65bf\u592a,\u65bf\u72ac,\u65bf\u5927,\u65bb\u592a,\u65bb\u72ac,\u65bb\u5927,\u65cc\u592a,\u65cc\u72ac,\u65cc\u5927";
    private String data7 = "\u65c5\u957f,\u65d7\u957f,\u65d7\u5361,\u65d7\u8863,\u65d7\u624d,\u6d3e\u957f,\u6d3e\u5361,\u6d3e\u8863,\u6d3e\u624d,\u65bd\u957f,\u65bd\u5361,\u65bd\u8863,\u65bd\u624d,\u65cb\u957f,\u65cb\u5361,\u65cb\u8863,\u65cb\u624d,\u65cf\u957f,\u65cf\u5361,\u65cf\u8863,\u65cf\u624d,\u65ce\u957f,\u65ce\u5361,\u65ce\u8863,\u65ce\u624d,\u65c6\u957f,\u65c6\u5361,\u65c6\u8863,\u65c6\u624d,\u65bf\u957f,\u65bf\u5361,\u65bf\u8863,\u65bf\u624d,\u65bb\u957f,\u65bb\u5361,\u65bb\u8863,\u65bb\u624d,\u65cc\u957f,\u65cc\u5361,\u65cc\u8863,\u65cc\u624d,\u65c5\u592a,\u65c5\u5361,\u65c5\u72ac,\u65c5\u624d,\u65c5\u5927,\u6d3e\u592a,\u6d3e\u72ac,\u6d3e\u5927,\u65d7\u592a,\u65d7\u72ac,\u65d7\u5927,\u65bd\u592a,\u65bd\u72ac,\u65bd\u5927,\u65cb\u592a,\u65cb\u72ac,\u65cb\u5927,\u65cf\u592a,\u65cf\u72ac,\u65cf\u5927,\u65ce\u592a,\u65ce\u72ac,\u65ce\u5927,\u65c6\u592a,\u65c6\u72ac,\u65c6\u5927,\u65bf\u592a,\u65bf\u72ac,\u65bf\u5927,\u65bb\u592a,\u65bb\u72ac,\u65bb\u5927,\u65cc\u592a,\u65cc\u72ac,\u65cc\u5927";
    private String data6 = "\u56e2\u957f,\u56e2\u5361,\u56e2\u8863,\u56e2\u624d,\u56e3\u957f,\u56e3\u5361,\u56e3\u8863,\u56e3\u624d,\u95f2\u957f,\u95f2\u5361,\u95ed\u5361,\u95f2\u8863,\u95ed\u8863,\u95f2\u624d,\u95ed\u624d,\u95ed\u957f,\u56e3\u5361,\u56e3\u8863,\u56e3\u624d,\u56f0\u957f,\u56f0\u5361,\u56f0\u8863,\u56f0\u624d,\u56e8\u957f,\u56e8\u5361,\u56e8\u8863,\u56e8\u624d,\u56f7\u957f,\u56f7\u5361,\u56f7\u8863,\u56f7\u624d,\u56da\u957f,\u56da\u5361,\u56da\u8863,\u56da\u624d,\u56e0\u957f,\u56e0\u5361,\u56e0\u8863,\u56e0\u624d,\u56e6\u957f,\u56e6\u5361,\u56e6\u8863,\u56e6\u624d,\u7530\u957f,\u7530\u5361,\u7530\u8863,\u7530\u624d,\u56e2\u592a,\u56e2\u72ac,\u56e2\u5927,\u56e3\u592a,\u56e3\u72ac,\u56e3\u5927,\u95f2\u592a,\u95f2\u72ac,\u95f2\u5927,\u95ed\u592a,\u95ed\u72ac,\u95ed\u5927,\u56f0\u592a,\u56f0\u72ac,\u56f0\u5927,\u56e8\u592a,\u56e8\u72ac,\u56e8\u5927,\u56f7\u592a,\u56f7\u72ac,\u56f7\u5927,\u56da\u592a,\u56da\u72ac,\u56da\u5927,\u56e0\u592a,\u56e0\u72ac,\u56e0\u5927,\u56e6\u592a,\u56e6\u72ac,\u56e6\u5927,\u7530\u592a,\u7530\u72ac,\u7530\u5927";
    private String data5 = "\u8425\u957f,\u8425\u5361,\u8425\u8863,\u8425\u624d,\u5bab\u957f,\u5bab\u5361,\u5bab\u8863,\u5bab\u624d,\u8367\u957f,\u8367\u5361,\u8367\u8863,\u8367\u624d,\u8363\u957f,\u8363\u5361,\u8363\u8863,\u8363\u624d,\u83c5\u957f,\u83c5\u5361,\u83c5\u8863,\u83c5\u624d,\u83ba\u957f,\u83ba\u5361,\u83ba\u8863,\u83ba\u624d,\u8424\u957f,\u8424\u5361,\u8424\u8863,\u8424\u624d,\u7ba1\u957f,\u7ba1\u5361,\u7ba1\u8863,\u7ba1\u624d,\u84bf\u957f,\u84bf\u5361,\u84bf\u8863,\u84bf\u624d,\u8426\u957f,\u8426\u5361,\u8426\u8863,\u8426\u624d,\u8314\u957f,\u8314\u5361,\u8314\u8863,\u8314\u624d,\u8366\u957f,\u8366\u5361,\u8366\u8863,\u8366\u624d,\u8425\u592a,\u8425\u72ac,\u8425\u5927,\u5bab\u592a,\u5bab\u72ac,\u5bab\u5927,\u8367\u592a,\u8367\u72ac,\u8367\u5927,\u8363\u592a,\u8363\u72ac,\u8363\u5927,\u83c5\u592a,\u83c5\u72ac,\u83c5\u5927,\u83ba\u592a,\u83ba\u72ac,\u83ba\u5927,\u8424\u592a,\u8424\u72ac,\u8424\u5927,\u7ba1\u592a,\u7ba1\u72ac,\u7ba1\u5927,\u84bf\u592a,\u84bf\u72ac,\u84bf\u5927,\u8426\u592a,\u8426\u72ac,\u8426\u5927,\u8314\u592a,\u8314\u72ac,\u8314\u5927,\u8366\u592a,\u8366\u72ac,\u8366\u5927";
    private String data4 = "\u8fde\u957f,\u8fde\u5361,\u8fde\u8863,\u8fde\u624d,\u9635\u957f,\u9635\u5361,\u9635\u8863,\u9635\u624d,\u538d\u957f,\u538d\u5361,\u538d\u8863,\u538d\u624d,\u5e93\u957f,\u5e93\u5361,\u5e93\u8863,\u5e93\u624d,\u7817\u957f,\u7817\u5361,\u7817\u8863,\u7817\u624d,\u6d9f\u957f,\u6d9f\u5361,\u6d9f\u8863,\u6d9f\u624d,\u94fe\u957f,\u94fe\u5361,\u94fe\u8863,\u94fe\u624d,\u8fde\u592a,\u8fde\u72ac,\u8fde\u5927,\u9635\u592a,\u9635\u72ac,\u9635\u5927,\u538d\u592a,\u538d\u72ac,\u538d\u5927,\u5e93\u592a,\u5e93\u72ac,\u5e93\u5927,\u7817\u592a,\u7817\u72ac,\u7817\u5927,\u6d9f\u592a,\u6d9f\u72ac,\u6d9f\u5927,\u94fe\u592a,\u94fe\u72ac,\u94fe\u5927";
    private String data3 = "\u6392\u957f,\u6392\u5361,\u6392\u8863,\u6392\u624d,\u7eef\u957f,\u7eef\u5361,\u7eef\u8863,\u7eef\u624d,\u8bfd\u957f,\u8bfd\u5361,\u8bfd\u8863,\u8bfd\u624d,\u5f98\u957f,\u5f98\u5361,\u5f98\u8863,\u5f98\u624d,\u5561\u957f,\u5561\u5361,\u5561\u8863,\u5561\u624d,\u6302\u957f,\u6302\u5361,\u6302\u8863,\u6302\u624d,\u6392\u592a,\u6392\u72ac,\u6392\u5927,\u7eef\u592a,\u7eef\u72ac,\u7eef\u5927,\u8bfd\u592a,\u8bfd\u72ac,\u8bfd\u5927,\u5f98\u592a,\u5f98\u72ac,\u5f98\u5927,\u5561\u592a,\u5561\u72ac,\u5561\u5927,\u6302\u592a,\u6302\u72ac,\u6302\u5927";
    /**
     * Holds no comma, so split yields this single key, with score 2.
     */
    private String data2 = "小鸟";
    private String data1 = "工兵,工宾,工丘,工乒,工乓,工岳,王兵,王宾,王丘,王乒,王乓,王岳,干兵,干宾,干丘,干乒,干乓,干岳,土兵,土宾,土丘,土乒,土乓,土岳,士兵,士宾,士丘,士乒,士乓,士岳,二兵,二宾,二丘,二乒,二乓,二岳";
    private String data0 = "\u70b8\u5f39,\u70b8\u63b8,\u70b8\u7985,\u70b8\u8749,\u70b8\u60ee,\u70b8\u6b9a,\u8bc8\u5f39,\u8bc8\u63b8,\u8bc8\u7985,\u8bc8\u8749,\u8bc8\u60ee,\u8bc8\u6b9a,\u4f5c\u5f39,\u4f5c\u63b8,\u4f5c\u7985,\u4f5c\u8749,\u4f5c\u60ee,\u4f5c\u6b9a,\u548b\u5f39,\u548b\u63b8,\u548b\u7985,\u548b\u8749,\u548b\u60ee,\u548b\u6b9a,\u6628\u5f39,\u6628\u63b8,\u6628\u7985,\u6628\u8749,\u6628\u60ee,\u6628\u6b9a,\u600d\u5f39,\u600d\u63b8,\u600d\u7985,\u600d\u8749,\u600d\u60ee,\u600d\u6b9a,\u86b1\u5f39,\u86b1\u63b8,\u86b1\u7985,\u86b1\u8749,\u86b1\u60ee,\u86b1\u6b9a,\u6cce\u5f39,\u6cce\u63b8,\u6cce\u7985,\u6cce\u8749,\u6cce\u60ee,\u6cce\u6b9a";
    private String data_1 = "\u5730\u96f7,\u5730\u96ea,\u5730\u971c,\u5730\u7d2f,\u5730\u96f9,\u5730\u970e,\u5730\u96fe,\u5730\u9704,\u5730\u9706,\u5730\u9709,\u5730\u96f3,\u5730\u857e,\u4ed6\u96f7,\u4ed6\u96ea,\u4ed6\u971c,\u4ed6\u7d2f,\u4ed6\u96f9,\u4ed6\u970e,\u4ed6\u96fe,\u4ed6\u9704,\u4ed6\u9706,\u4ed6\u9709,\u4ed6\u96f3,\u4ed6\u857e,\u6c60\u96f7,\u6c60\u96ea,\u6c60\u971c,\u6c60\u7d2f,\u6c60\u96f9,\u6c60\u970e,\u6c60\u96fe,\u6c60\u9704,\u6c60\u9706,\u6c60\u96f3,\u6c60\u857e,\u6c60\u9709,\u9a70\u96f7,\u9a70\u96ea,\u9a70\u971c,\u9a70\u7d2f,\u9a70\u96f9,\u9a70\u970e,\u9a70\u96fe,\u9a70\u9704,\u9a70\u9706,\u9a70\u9709,\u9a70\u857e,\u9a70,\u5f1b\u96f7,\u5f1b\u96ea,\u5f1b\u971c,\u5f1b\u7d2f,\u5f1b\u96f9,\u5f1b\u970e,\u5f1b\u96fe,\u5f1b\u9704,\u5f1b\u9706,\u5f1b\u9709,\u5f1b\u96f3,\u5f1b\u857e,\u5979\u96f7,\u5979\u96ea,\u5979\u971c,\u5979\u7d2f,\u5979\u96f9,\u5979\u970e,\u5979\u96fe,\u5979\u9704,\u5979\u9706,\u5979\u9709,\u5979\u96f3,\u5979\u857e,\u6261\u96f7,\u6261\u96ea,\u6261\u971c,\u6261\u7d2f,\u6261\u96f9,\u6261\u970e,\u6261\u96fe,\u6261\u9704,\u6261\u9706,\u6261\u9709,\u6261\u96f3,\u6261\u857e,\u9624\u96f7,\u9624\u96ea,\u9624\u971c,\u9624\u7d2f,\u9624\u96f9,\u9624\u970e,\u9624\u96fe,\u9624\u9704,\u9624\u9706,\u9624\u9709,\u9624\u96f3,\u9624\u857e";
    private String data_2 = "\u519b\u65d7,\u519b\u742a,\u519b\u6b3a,\u519b\u68cb,\u519b\u797a,\u519b\u6dc7,\u519b\u65ce,\u519b\u65c6,\u519b\u65cb,\u519b\u65c5,\u519b\u65cf,\u8f66\u65d7,\u8f66\u742a,\u8f66\u6b3a,\u8f66\u68cb,\u8f66\u797a,\u8f66\u6dc7,\u8f66\u65ce,\u8f66\u65c6,\u8f66\u65cb,\u8f66\u65cf,\u6655\u65d7,\u6655\u742a,\u6655\u6b3a,\u6655\u68cb,\u6655\u797a,\u6655\u6dc7,\u6655\u65ce,\u6655\u65c6,\u6655\u65cb,\u6655\u65cf,\u8364\u65d7,\u8364\u742a,\u8364\u6b3a,\u8364\u68cb,\u8364\u797a,\u8364\u6dc7,\u8364\u65ce,\u8364\u65c6,\u8364\u65cb,\u8364\u65cf,\u519b\u65bd,\u519b\u65be,\u519b\u65bf,\u519b\u65c3,\u519b\u65c4,\u519b\u65c6,\u519b\u65ca,\u519b\u65c7,\u519b\u65d2,\u519b\u65d3,\u519b\u65d6,\u519b\u65da,\u519b\u65de,\u55ae\u65bd,\u55ae\u65be,\u55ae\u65bf,\u55ae\u65c3,\u55ae\u65c4,\u55ae\u65c6,\u55ae\u65ca,\u55ae\u65c7,\u55ae\u65d2,\u55ae\u65d3,\u55ae\u65d6,\u55ae\u65da,\u55ae\u65de,\u55ae\u65d7,\u7562\u65bd,\u7562\u65be,\u7562\u65bf,\u7562\u65c3,\u7562\u65c4,\u7562\u65c6,\u7562\u65ca,\u7562\u65c7,\u7562\u65d2,\u7562\u65d6,\u7562\u65d3,\u7562\u65de,\u7562\u65d7,\u776a\u65bd,\u776a\u65be,\u776a\u65bf,\u776a\u65c3,\u776a\u65c4,\u776a\u65ca,\u776a\u65c6,\u776a\u65c7,\u776a\u65d2,\u776a\u65d3,\u776a\u65d6,\u776a\u65da,\u776a\u65de,\u776a\u65d7,\u79c9\u65bd,\u79c9\u65be,\u79c9\u65bf,\u79c9\u65c3,\u79c9\u65c4,\u79c9\u65c6,\u79c9\u65ca,\u79c9\u65c7,\u79c9\u65d2,\u79c9\u65d3,\u79c9\u65d6,\u79c9\u65da,\u79c9\u65de,\u79c9\u65d7,\u7f69\u65d7,\u7f69\u65bd,\u7f69\u65be,\u7f69\u65bf,\u7f69\u65c3,\u7f69\u65c4,\u7f69\u65c6,\u7f69\u65ca,\u7f69\u65c7,\u7f69\u65d2,\u7f69\u65d3,\u7f69\u65d6,\u7f69\u65de,\u7f69\u65d7,\u7f69\u65da,\u5e42\u65bd,\u5e42\u65be,\u5e42\u65bf,\u5e42\u65c3,\u5e42\u65c4,\u5e42\u65c6,\u5e42\u65c7,\u5e42\u65d2,\u5e42\u65ca,\u5e42\u65d3,\u5e42\u65d6,\u5e42\u65da,\u5e42\u65de,\u5e42\u65d7,\u7f55\u65bd,\u7f55\u65be,\u7f55\u65bf,\u7f55\u65c3,\u7f55\u65c4,\u7f55\u65c6,\u7f55\u65ca,\u7f55\u65c7,\u7f55\u65d2,\u7f55\u65d3,\u7f55\u65d6,\u7f55\u65de,\u7f55\u65d7,\u5ba1\u65bd,\u5ba1\u65be,\u5ba1\u65bf,\u5ba1\u65c3,\u5ba1\u65c4,\u5ba1\u65c6,\u5ba1\u65ca,\u5ba1\u65c7,\u5ba1\u65d2,\u5ba1\u65d3,\u5ba1\u65d6,\u5ba1\u65da,\u5ba1\u65de,\u5ba1\u65d7";
    /**
     * Read once in onCreate from SPUtils, and every capture path branches on it.
     */
    private int mTypeMode = 0;//0 手机 1：USB
    private Runnable runnableAuto = new Runnable() {
        // Auto-capture step: starts one capture and then schedules itself again, so it repeats
        // every 3000 ms until removed.
        @Override
        public void run() {
            // In phone mode a tick before isInit does nothing except reschedule. The transparent
            // mask leaves the preview visible during repeated captures.
            if (mTypeMode == 0) {
                if (isInit) {
                    WaitDialog.show("裁判中").setMaskColor(Color.TRANSPARENT);
                    takePicture();
                }
            } else {
                WaitDialog.show("裁判中").setMaskColor(Color.TRANSPARENT);
                takePictureUSB();
            }
            // Removing before re-posting keeps at most one pending copy, even if the runnable was
            // also posted by the switch listener.
            handler.removeCallbacks(this);
            handler.postDelayed(this, 3000);
        }
    };


    /**
     * Closes the screen. onCreate schedules it only when the saved token is not "ok".
     */
    private Runnable runnableClose = new Runnable() {
        @Override
        public void run() {
            OcrActivity.this.finish();
        }
    };
    /**
     * Hides the result panel and restores the exit button. It runs 10 s after a verdict, after a
     * failed match, or on demand from the exit button.
     */
    private Runnable runnableBack = new Runnable() {
        @Override
        public void run() {
            // Clearing this returns the exit button to closing the activity.
            isResult = false;
            binding.btExitOcr.setText("退出裁判");
            binding.llResult.setVisibility(View.GONE);
        }
    };

    /**
     * Sets up the screen: builds mapData, chooses the camera path from typeMode, and wires the
     * buttons and the auto switch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = ActivityOcrBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtil.setTransparent(this, false);

        // The lists load from 10 down to -2, and HashMap.put replaces old values. A key listed in
        // more than one string therefore keeps the score of the last list loaded.
        String[] dataStr10 = data10.split(",");
        for (int i = 0; i < dataStr10.length; i++) {
            mapData.put(dataStr10[i], 10);
        }
        String[] dataStr9 = data9.split(",");
        for (int i = 0; i < dataStr9.length; i++) {
            mapData.put(dataStr9[i], 9);
        }
        String[] dataStr8 = data8.split(",");
        for (int i = 0; i < dataStr8.length; i++) {
            mapData.put(dataStr8[i], 8);
        }
        String[] dataStr7 = data7.split(",");
        for (int i = 0; i < dataStr7.length; i++) {
            mapData.put(dataStr7[i], 7);
        }
        String[] dataStr6 = data6.split(",");
        for (int i = 0; i < dataStr6.length; i++) {
            mapData.put(dataStr6[i], 6);
        }
        String[] dataStr5 = data5.split(",");
        for (int i = 0; i < dataStr5.length; i++) {
            mapData.put(dataStr5[i], 5);
        }
        String[] dataStr4 = data4.split(",");
        for (int i = 0; i < dataStr4.length; i++) {
            mapData.put(dataStr4[i], 4);
        }
        String[] dataStr3 = data3.split(",");
        for (int i = 0; i < dataStr3.length; i++) {
            mapData.put(dataStr3[i], 3);
        }
        String[] dataStr2 = data2.split(",");
        for (int i = 0; i < dataStr2.length; i++) {
            mapData.put(dataStr2[i], 2);
        }
        String[] dataStr1 = data1.split(",");
        for (int i = 0; i < dataStr1.length; i++) {
            mapData.put(dataStr1[i], 1);
        }
        String[] dataStr0 = data0.split(",");
        for (int i = 0; i < dataStr0.length; i++) {
            mapData.put(dataStr0[i], 0);
        }
        String[] dataStr_1 = data_1.split(",");
        for (int i = 0; i < dataStr_1.length; i++) {
            mapData.put(dataStr_1[i], -1);
        }
        String[] dataStr_2 = data_2.split(",");
        for (int i = 0; i < dataStr_2.length; i++) {
            mapData.put(dataStr_2[i], -2);
        }


        // SPUtils returns an Object, so the default 0 is boxed and cast back. 0 selects the phone
        // camera and any other value the USB camera.
        mTypeMode = (Integer) SPUtils.get(this, "typeMode", 0);
        if (mTypeMode == 0) {
            binding.layoutAspect.setVisibility(View.VISIBLE);
            binding.cameraView.setVisibility(View.GONE);
            // The phone preview view is created 500 ms later rather than inline, and isInit marks
            // when takePicture may run.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mCameraSurfaceView = new CameraSurfaceView(OcrActivity.this);
                    binding.layoutAspect.addView(mCameraSurfaceView);
                    // Stored so that takePicture can rotate each captured frame to match the
                    // preview orientation.
                    mOrientation = CameraUtils.calculateCameraPreviewOrientation(OcrActivity.this);
                    isInit = true;
                }
            }, 500);
        } else {
            // The USB path hides the phone layout and uses the UVC view, with this activity as its
            // surface callback.
            binding.layoutAspect.setVisibility(View.GONE);
            binding.cameraView.setVisibility(View.VISIBLE);
            mUVCCameraView = binding.cameraView;
            mUVCCameraView.setCallback(this);
            // initialize UVCCameraHelper
            mCameraHelper = UVCCameraHelper.getInstance(640, 480);//设置分辨率
            mCameraHelper.setDefaultFrameFormat(UVCCameraHelper.FRAME_FORMAT_YUYV);//设置格式
            // Attach, detach and connect events from the USB monitor arrive in listener, defined
            // at the end of the class.
            mCameraHelper.initUSBMonitor(this, mUVCCameraView, listener);
        }

        // With the saved token equal to "ok" the logout button is shown. Otherwise runnableClose
        // ends the screen after 900000 ms, which is 15 minutes.
        if (((String) SPUtils.get(this, "token", "")).equals("ok")) {
            binding.btExitLogin.setVisibility(View.VISIBLE);
        } else {
            handler.postDelayed(runnableClose, 900000L);
        }

        binding.btExitLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the saved token before closing, so the next visit starts without the
                // logout button and with the timed close.
                SPUtils.put(OcrActivity.this, "token", "");
                finish();
            }
        });

        binding.btExitOcr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button either dismisses a shown verdict and stops auto capture, or
                // closes the activity when no verdict is shown.
                if (isResult) {
                    handler.post(runnableBack);
                    handler.removeCallbacks(runnableAuto);
                    // Unchecking the switch also fires its listener, which removes runnableAuto
                    // again. That is harmless, since removeCallbacks tolerates nothing pending.
                    binding.sAuto.setChecked(false);
                } else {
                    finish();
                }
            }
        });
        // Manual single capture, following the same mode and isInit rules as runnableAuto but with
        // the WaitDialog's default mask.
        binding.btStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTypeMode == 0) {
                    if (isInit) {
                        WaitDialog.show("裁判中");
                        takePicture();
                    }
                } else {
                    WaitDialog.show("裁判中");
                    takePictureUSB();
                }
            }
        });

        binding.sAuto.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.e("onCheckedChanged", "" + isChecked);
                if (isChecked) {
                    // post runs the first capture right away instead of waiting 3000 ms. Later
                    // captures are rescheduled by runnableAuto itself.
                    handler.post(runnableAuto);
                } else {
                    handler.removeCallbacks(runnableAuto);
                }
            }
        });
    }

    /**
     * Takes one JPEG with the phone camera, rotates it by mOrientation and sends it to OCR. The
     * WaitDialog opened by the caller is dismissed later in ocrRun's callback.
     */
    private void takePicture() {
        CameraUtils.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                Matrix matrix = new Matrix();
                // For example, mOrientation 90 turns a landscape frame upright before recognition,
                // since the text reader sees the bitmap as stored.
                matrix.setRotate(mOrientation);
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                // 创建新的图片
                Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                ocrRun(rotatedBitmap);
                // The legacy android.hardware.Camera API stops its preview after a picture is
                // taken, so preview is restarted for the next capture.
                CameraUtils.startPreview();
            }
        });
    }

    /**
     * Captures a frame from the USB camera to a file, then decodes that file for OCR.
     */
    private void takePictureUSB() {
        // Without an open camera there is nothing to capture, so the wait dialog opened by the
        // caller is closed here.
        if (mCameraHelper == null || !mCameraHelper.isCameraOpened()) {
            showShortMsg("抱歉，摄像头打开失败");
            WaitDialog.dismiss();
            return;
        }
        // The file name is the current time in milliseconds, placed in the app cache directory.
        String picPath = getApplicationContext().getCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";
        mCameraHelper.capturePicture(picPath, new AbstractUVCCameraHandler.OnCaptureListener() {
            @Override
            public void onCaptureResult(String path) {
                Log.e("onCaptureResult", path);
                // An empty path means no file was written. The dialog is closed and OCR is
                // skipped.
                if (TextUtils.isEmpty(path)) {
                    WaitDialog.dismiss();
                    return;
                }
                ocrRun(BitmapFactory.decodeFile(path));
            }
        });
    }

    /**
     * Runs OCR on the bitmap in the background and turns the recognised text into two verdicts.
     * Both callbacks end by dismissing the WaitDialog that the capture methods opened.
     */
    private void ocrRun(Bitmap bitmap) {
        App.getInstance().getOcr().run(bitmap, new OcrRunCallback() {

            @Override
            public void onSuccess(OcrResult result) {
                String simpleText = result.getSimpleText();
                Log.e("simpleText", simpleText);
                // Maps each matched key to the index where it was found, and drives the
                // left-to-right order of the two pieces.
                Map<String, Integer> mapResult = new HashMap<>();
                boolean samePiece = false;
                // Keys are tried in HashMap order, not text order. Position order is restored
                // later by sorting on the stored index.
                for (String key : mapData.keySet()) {
                    if (simpleText.contains(key)) {
                        // The index is taken from the text as it stands now, after any earlier
                        // keys were already replaced by a space.
                        mapResult.put(key, simpleText.indexOf(key));
                        // Blanking the match stops its characters from also matching another key
                        // later in the loop.
                        simpleText = simpleText.replaceFirst(key, " ");
                        // A second copy of the same key means both captured pieces read the same.
                        // That sets samePiece, and the key stays a single entry in mapResult.
                        if (simpleText.contains(key)) {
                            samePiece = true;
                            simpleText = simpleText.replaceFirst(key, " ");
                        }
                    }
                }
                // Fewer than two distinct keys is a failed read, unless one key appeared twice. In
                // that case the single entry stands for both pieces.
                if (mapResult.size() < 2 && !samePiece) {
                    PopNotification.show("没有这样的棋子或图像不清，请微调位置后重试").showLong();
                    // The verdict panel is reset through the same runnable used for the timed
                    // hide.
                    handler.post(runnableBack);
                } else {
                    isResult = true;
                    List<Map.Entry<String, Integer>> list = new ArrayList<>(mapResult.entrySet());
                    // 按在识别文本中出现的位置升序排序
                    Collections.sort(list, new Comparator<Map.Entry<String, Integer>>() {
                        @Override
                        public int compare(Map.Entry<String, Integer> o1, Map.Entry<String, Integer> o2) {
                            // Compares the indexes, so the key found earlier in the text comes
                            // first. For example, positions 4 and 0 sort to 0, 4.
                            return o1.getValue().compareTo(o2.getValue());
                        }
                    });
                    // Only the first two sorted keys are used below. Any further matches are
                    // ignored.
                    List<String> sortedKeys = new ArrayList<>();
                    for (Map.Entry<String, Integer> entry : list) {
                        sortedKeys.add(entry.getKey());
                    }
                    // The two keys are taken left to right in text order. For keys at index 0 with
                    // value 8 and index 3 with value 5, A = 8 and B = 5, so the A > B branch makes
                    // result 1 green and result 2 red. When samePiece is set, B reuses the first
                    // sorted key instead of a second entry.
                    int A = mapData.get(sortedKeys.get(0));
                    int B = mapData.get(samePiece ? sortedKeys.get(0) : sortedKeys.get(1));
                    // Both sides start green. Each branch below overrides them, and the first
                    // branch that matches wins.
                    int color1 = Color.GREEN;
                    int color2 = Color.GREEN;

                    if ((A == -1 || A == -2) && (B == -1 || B == -2)) {
                        // Both scores are -1 or -2, for example A = -1 and B = -2. Both sides stay
                        // green and dialog type 9 is shown.
                        color1 = Color.GREEN;
                        color2 = Color.GREEN;
                        tipSeeDuyaoShitou1(9);
                    } else if (A == 10 && B == 10) {
                        // Two 10s: both lose, and dialog type -1 is shown.
                        color1 = Color.RED;
                        color2 = Color.RED;
                        tipSeeDuyaoShitou1(-1);
                    } else if (A == B || A == 0 || B == 0) {
                        // Equal scores or any 0 make both sides red. For example, A = 5 and B = 5
                        // gives two losses. A = 0 with B = -1 also lands here as two losses with
                        // no dialog, because this branch comes before the -1 branch.
                        color1 = Color.RED;
                        color2 = Color.RED;
                        // A 0 against a 10, for example A = 0 and B = 10, keeps both red and shows
                        // dialog type 0.
                        if ((A == 0 || B == 0) && (A == 10 || B == 10)) {
                            tipSeeDuyaoShitou1(0);
                        } else if ((A == 0 || B == 0) && (A == -2 || B == -2)) {
                            // A 0 against a -2 marks the 0 side as the winner and the -2 side as
                            // the loser, then shows dialog type -2.
                            color1 = A == 0 ? Color.GREEN : Color.RED;
                            color2 = B == 0 ? Color.GREEN : Color.RED;
                            tipSeeDuyaoShitou1(-2);
                        }
                    } else if (A == -1 || B == -1) {
                        // A -1 against any score not already handled: the -1 side wins. For
                        // example, A = 7 and B = -1 gives red and green.
                        color1 = A == -1 ? Color.GREEN : Color.RED;
                        color2 = B == -1 ? Color.GREEN : Color.RED;
                        // A -1 against a 10 also shows dialog type -1, while the -1 side still
                        // wins.
                        if (A == 10 || B == 10) {
                            tipSeeDuyaoShitou1(-1);
                        }
                        // Against a 1 the result flips. For example, A = -1 and B = 1 gives red
                        // for A and green for B.
                        if (A == 1 || B == 1) {
                            color1 = A == -1 ? Color.RED : Color.GREEN;
                            color2 = B == -1 ? Color.RED : Color.GREEN;
                        }
                    } else if (A == -2 || B == -2) {
                        // A -2 against any score not handled above loses, the other side wins, and
                        // dialog type -2 is shown.
                        color1 = A == -2 ? Color.RED : Color.GREEN;
                        color2 = B == -2 ? Color.RED : Color.GREEN;
                        tipSeeDuyaoShitou1(-2);
                        // Against a 1 the colours stay the same as set just above.
                        if (A == 1 || B == 1) {
                            color1 = A == -2 ? Color.RED : Color.GREEN;
                            color2 = B == -2 ? Color.RED : Color.GREEN;
                        }
                    } else if (A > B) {
                        // Plain comparison of scores. For example, A = 8 and B = 5 makes the first
                        // piece win.
                        color1 = Color.GREEN;
                        color2 = Color.RED;
                    } else if (A < B) {
                        // For example, A = 3 and B = 6 makes the second piece win.
                        color1 = Color.RED;
                        color2 = Color.GREEN;
                    }
                    binding.llResult.setVisibility(View.VISIBLE);
                    // The text follows the colour: red shows the loss label and green shows the
                    // win label.
                    binding.tvResult1.setText(color1 == Color.RED ? "败" : "胜");
                    binding.tvResult1.setBackgroundColor(color1);
                    binding.tvResult2.setText(color2 == Color.RED ? "败" : "胜");
                    binding.tvResult2.setBackgroundColor(color2);
                    // Switches the exit button to its back role, matching isResult being true.
                    binding.btExitOcr.setText("返回裁判");
                    // Restarts the 10 s timer, so a new verdict gets the full display time even if
                    // an older hide was pending.
                    handler.removeCallbacks(runnableBack);
                    handler.postDelayed(runnableBack, 10000);
                }
                // Runs on both branches, closing the dialog opened before capture.
                WaitDialog.dismiss();
            }

            @Override
            public void onFail(Throwable e) {
                // A failed recognition only logs and closes the dialog. Auto capture, if on, keeps
                // retrying on its own schedule.
                Log.e("TAG", "onFail: 裁判失败！", e);
                WaitDialog.dismiss();
            }
        });
    }

    /**
     * Shows a message dialog chosen by type: 0 and -1 share one text, -2 and 9 each have their
     * own, and any other value shows nothing. Each dialog is closed by the handler after 5000 ms.
     */
    public void tipSeeDuyaoShitou1(int type) {
        if (type == 0) {
            MessageDialog messageDialog = MessageDialog.show("提示", "司令已失，请亮军旗！");
            // The dialog reference is a local variable captured by the delayed runnable. Each call
            // closes only its own dialog.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    messageDialog.dismiss();
                }
            }, 5000);
        }
        if (type == -1) {
            MessageDialog messageDialog = MessageDialog.show("提示", "司令已失，请亮军旗！");
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    messageDialog.dismiss();
                }
            }, 5000);
        }
        if (type == -2) {
            MessageDialog messageDialog = MessageDialog.show("提示", "军旗已失，全盘结束，请休整后再战！");
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    messageDialog.dismiss();
                }
            }, 5000);
        }
        if (type == 9) {
            MessageDialog messageDialog = MessageDialog.show("错误", "地雷和军旗不能走动作战！");
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    messageDialog.dismiss();
                }
            }, 5000);
        }
    }

    /**
     * Same type mapping as the dialog version, but as a long pop-up notification. It adds a -3
     * case, and 9 shows nothing here.
     */
    public void tipSeeDuyaoShitou(int type) {
        if (type == 0) {
            PopNotification.show("司令已失，请亮军旗！").showLong();
        }
        if (type == -1) {
            PopNotification.show("司令已失，请亮军旗！").showLong();
        }
        if (type == -2) {
            PopNotification.show("军旗已失，全盘结束，请休整后再战！").showLong();
        }
        if (type == -3) {
            PopNotification.show("错误，地雷和军旗不能走动！").showLong();
        }
    }

    /**
     * Restarts the phone preview on every resume. USB monitoring is re-registered only in USB
     * mode, where mCameraHelper exists.
     */
    @Override
    protected void onResume() {
        super.onResume();
        CameraUtils.startPreview();
        if (mCameraHelper != null) {
            mCameraHelper.registerUSB();
        }
    }

    /**
     * Mirrors onResume: stops the phone preview and unregisters USB monitoring while the screen is
     * not in front.
     */
    @Override
    protected void onPause() {
        super.onPause();
        CameraUtils.stopPreview();
        if (mCameraHelper != null) {
            mCameraHelper.unregisterUSB();
        }
    }

    /**
     * Frees the camera resources and removes every pending runnable, so no close, reset or capture
     * fires after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        CameraUtils.releaseCamera();
        FileUtils.releaseFile();
        // release uvc camera resources
        if (mCameraHelper != null) {
            mCameraHelper.release();
        }
        handler.removeCallbacks(runnableClose);
        handler.removeCallbacks(runnableBack);
        handler.removeCallbacks(runnableAuto);
    }

    private void showShortMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Used by the USB device dialog. mCameraHelper is created only in USB mode.
     */
    @Override
    public USBMonitor getUSBMonitor() {
        return mCameraHelper.getUSBMonitor();
    }

    /**
     * Called when the USB device dialog closes. Only cancellation is reported to the user.
     */
    @Override
    public void onDialogResult(boolean canceled) {
        if (canceled) {
            showShortMsg("取消操作");
        }
    }

    /**
     * Depends on mCameraHelper, which is set only in USB mode.
     */
    public boolean isCameraOpened() {
        return mCameraHelper.isCameraOpened();
    }

    /**
     * Starts the UVC preview once the view's surface exists and the camera is open. isPreview
     * prevents a second start.
     */
    @Override
    public void onSurfaceCreated(CameraViewInterface view, Surface surface) {
        if (!isPreview && mCameraHelper.isCameraOpened()) {
            mCameraHelper.startPreview(mUVCCameraView);
            isPreview = true;
        }
    }

    @Override
    public void onSurfaceChanged(CameraViewInterface view, Surface surface, int width, int height) {

    }

    /**
     * Stops the UVC preview when its surface goes away, and clears isPreview so a new surface can
     * start it again.
     */
    @Override
    public void onSurfaceDestroy(CameraViewInterface view, Surface surface) {
        if (isPreview && mCameraHelper.isCameraOpened()) {
            mCameraHelper.stopPreview();
            isPreview = false;
        }
    }

    /**
     * 设备的插入/USB设备授权/插入USB设备时初始化相机/USB拔出摄像头相关操作
     */
    private UVCCameraHelper.OnMyDevConnectListener listener = new UVCCameraHelper.OnMyDevConnectListener() {

        // 插入USB设备
        @Override
        public void onAttachDev(UsbDevice device) {
            // 尚未申请过时才申请打开权限
            if (!isRequest) {
                // Set before requesting, so repeated attach events ask for permission only once
                // until a detach clears the flag.
                isRequest = true;
                if (mCameraHelper != null) {
                    // 申请权限
                    mCameraHelper.requestPermission(0);
                }
            }
        }

        // 拔出USB设备
        @Override
        public void onDettachDev(UsbDevice device) {
            // close camera
            if (isRequest) {
                // Clearing the flag lets the next attach request permission again.
                isRequest = false;
                mCameraHelper.closeCamera();
                showShortMsg(device.getDeviceName() + " 拔出");
            }
        }

        // 连接USB设备成功
        @Override
        public void onConnectDev(UsbDevice device, boolean isConnected) {
            // isPreview is shared with the surface callbacks. A failed connection clears it, so a
            // later surface creation can try to start the preview.
            if (!isConnected) {
                showShortMsg("无法连接，请检查解析参数");
                isPreview = false;
            } else {
                isPreview = true;
                showShortMsg("已连接");
            }
        }

        // 与USB设备断开连接
        @Override
        public void onDisConnectDev(UsbDevice device) {
            // Only informs the user. Camera closing on unplug is handled in onDettachDev.
            showShortMsg("断开连接");
        }
    };
}
