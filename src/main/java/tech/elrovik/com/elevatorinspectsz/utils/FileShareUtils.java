/*
 * Writes data to files and hands them to other apps through ACTION_SEND share intents. CSV rows, a
 * rendered PDFView and a screenshot of the activity each become a file: CSV under app-specific
 * external storage, PDF and PNG under files/hello in internal storage. Each file's content URI
 * comes from getUriForFile and goes to startIntent with a type code, 0 for CSV, 1 for PDF and 2
 * for image. File names come from getFileName's current-time timestamp or from a caller's title,
 * and each share runs its whole chain on the calling thread.
 */
package tech.elrovik.com.elevatorinspectsz.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.github.barteksc.pdfviewer.PDFView;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class FileShareUtils {
    private static final String TAG = "FileShareUtils";
    //条件输出流
    private static OutputStream outputStream;
    private final static int A4_WIDTH = 1260;// A4纸的宽度
    private final static int A4_HEIGHT = 1782;// A4纸的高度

    //分享第三方CSV文件
    public static void shareCsvFile(Context context,List<String> datas){
        // Files go in an app-specific external folder named HelloWord; mkdir creates only that
        // last level.
        File file = context.getExternalFilesDir("HelloWord");
        if (!file.exists()) {
            file.mkdir();
        }
        // The timestamp is both the file's base name and the chooser title; two calls within the
        // same second reuse the name, and the second write replaces the first file's contents.
        String nowTime = getFileName();
        File mFile = new File(file, nowTime + ".csv");
        try {
            // A failed create is only logged; writeDataToFile then finds no file and logs again,
            // and the share still goes on.
            mFile.createNewFile();
        } catch (IOException e) {
            Log.e(TAG, "createCsvFile: " + e.getMessage());
        }
        mFile = writeDataToFile(mFile, datas);
        Uri uri = getUriForFile(context, mFile);
        startIntent(context,uri,nowTime,0);
    }

    /**
     * Writes a UTF-8 byte order mark and then each list entry's bytes with no separator added, so
     * callers must put commas and line breaks into the strings themselves. String.getBytes uses
     * the platform default charset, UTF-8 on Android, matching the mark. The same File is returned
     * whether or not writing succeeded.
     */
    private static File writeDataToFile(final File mFile,List<String> dataList) {
        if (mFile.exists()) {
            try {
                //得到文件的流
                outputStream = new FileOutputStream(mFile);
            } catch (FileNotFoundException e) {
                Log.e(TAG, "writeDataToFile: " + e.getMessage());
            }
            //得到写入流
            OutputStream ops = FileShareUtils.outputStream;
            try {
                //写入UTF-8 BOM，防止出现中文乱码
                ops.write(new byte[]{(byte) 0xEF, (byte) 0xBB, (byte) 0xBF});

            } catch (IOException e) {
                e.printStackTrace();
            }

            String[] data = dataList.toArray(new String[dataList.size()]); //转换为数组
            try {
                for (String value : data) {
                    ops.write(value.getBytes()); //写入到文件中
                }

                ops.close();
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(TAG, "writeDataToFile: " + e.getMessage());

            }

        } else {

            Log.e(TAG, "创建CSV文件失败");

        }
        return mFile;
    }
    public static void  sharePdfFile(Context mContext, File file){
    }
    /**
     * Renders the PDFView's current on-screen appearance into a bitmap rather than reading the
     * source PDF: it pins the layout params and exact measure specs to the view's current size,
     * lays it out at the origin and draws it onto an ARGB_8888 canvas. The view must already be
     * laid out, since a zero width or height makes Bitmap.createBitmap throw.
     */
    public static void  sharePdfFile(Context mContext, PDFView pdfView, String title){
        pdfView.setLayoutParams(new RelativeLayout.LayoutParams(pdfView.getWidth(),pdfView.getHeight()));
        pdfView.measure(View.MeasureSpec.makeMeasureSpec(pdfView.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(pdfView.getHeight(), View.MeasureSpec.EXACTLY));
        Bitmap bitmap = Bitmap.createBitmap(pdfView.getMeasuredWidth(), pdfView.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        pdfView.layout(0, 0, pdfView.getLayoutParams().width, pdfView.getLayoutParams().height);
        pdfView.draw(canvas);
        // The title becomes both the PDF file name and the chooser title; type 1 first checks that
        // some app can receive a PDF.
        File file = createBitmapPdf(mContext, title, bitmap, pdfView);
        Uri uri = getUriForFile(mContext, file);
        startIntent(mContext,uri,title,1);
    }

    /**
     * 把bitmap保存在pdf文件中,保存位置是在应用内部存储 files/hello/文件名.pdf
     * @param context 上下文
     * @param fileString 文件名称(不包括后缀名)
     * @param bmp 图片
     * @param pdfView
     * @return
     */
    public static File createBitmapPdf(Context context, String fileString, Bitmap bmp, PDFView pdfView) {
        // A null bitmap yields null and no file is created.
        if (bmp == null) return null;
        //文件路径
        File file = getFileUrl(context);
        //判断文件要存放的文件路径是否存在，若不存在则创建该文件
        if (!file.exists()) {
            file.mkdir();
        }
        //在该文件夹下创建文件,文件名称-->fileString,xxxxxxx.pdf(格式名称)
        File imageSave = new File(file, fileString + ".pdf");
        //如果文件不存在,则创建该文件
        if (!imageSave.exists()) {
            try {
                imageSave.createNewFile();//创建新文件
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        //图片居中的偏移量
        int offsetToCenter = (int) (PageSize.A4.getRight() - bmp.getWidth());
        if (offsetToCenter > 0)     offsetToCenter /= 2;

        // A4 page with 25-point left and right margins and none at top and bottom.
        Document mdocument = new Document(PageSize.A4, 25, 25, 0, 0);
        try {
            // 设置参数，文档，文件路径
            PdfWriter.getInstance(mdocument, new FileOutputStream(imageSave));

            //打开文档对象
            mdocument.open();
            //建立一个内存输出流对象
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            //将bitmap压缩成指定格式的输出流中,png格式
            bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
            //读取输出流byte并返回pdf中的Image对象
            Image pdfimg = Image.getInstance(output.toByteArray());
            // At 50 percent each bitmap pixel becomes half a point: a 1080-pixel-wide bitmap is
            // 540 points wide and fits the 545 points left between the margins of the 595-point A4
            // width, while a 1200-pixel one becomes 600 points and exceeds it.
            pdfimg.scalePercent(50f);
            mdocument.add(pdfimg);
            // 关闭文档
            mdocument.close();
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The file is returned even when PDF writing failed, since exceptions are only printed.
        return imageSave;
    }
    /**
     * Captures the activity window, saves it as files/hello/<timestamp>.png and shares it with
     * type 2.
     */
    public static void sharePicFile(Activity context){

        String nowTime = getFileName();
        File file = getFileUrl(context);
        Bitmap bitmap = viewToBitmap(context);
        saveBitmap(context, file, bitmap, nowTime);
        // The path is rebuilt here and must match the one saveBitmap used: the same folder and
        // name plus .png.
        file = new File(file + "/" + nowTime + ".png");
        startIntent(context,getUriForFile(context,file),nowTime, 2);
        Log.e(TAG, "sharePicFile: " + file.toString());
    }
    /**
     * 将View转换为图片
     * */
    private static Bitmap viewToBitmap(Activity context) {
        // 获取windows中最顶层的view
        View view =context.getWindow().getDecorView();
        // The drawing cache must be enabled and built before getDrawingCache returns a bitmap of
        // the whole decor view, status bar included.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        // 获取状态栏高度
        Rect frame = new Rect();
        view.getWindowVisibleDisplayFrame(frame);
        // The top of the visible display frame serves as the status bar height, the rows cropped
        // off below.
        int statusBarHeight = frame.top;

        Display display = context.getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);
        // 获取屏幕长和高
        int width = outSize.x;
        int height = outSize.y;
        Log.e(TAG, "stateHeight size：" + statusBarHeight);
        Log.e(TAG, "width size：" + width);
        Log.e(TAG, "height size：" + height);
        // 创建图片，裁掉顶部的状态栏
        bitmap = Bitmap.createBitmap(bitmap,0, statusBarHeight, width, height - statusBarHeight);
        return bitmap;
    }

    /**
     * 保存图片
     * @param bitmap
     */
    public static void saveBitmap(Context context,File filePath,Bitmap bitmap,String name){
        if(!filePath.exists()){
            filePath.mkdir();
        }
        File file = new File(filePath,name+".png");

        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            // PNG is lossless, so the quality 100 has no effect; the stream is flushed and closed
            // and the bitmap recycled only when compression succeeds, and after that the bitmap
            // can no longer be drawn.
            if(bitmap.compress(Bitmap.CompressFormat.PNG,100,fileOutputStream)){
                fileOutputStream.flush();
                fileOutputStream.close();
                bitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "saveBitmap: " + e.getMessage());
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" +
            file.getAbsolutePath())));
    }


    //分享文字
    public static void shareText(Context context){
        // Shares a fixed placeholder text directly, without a chooser.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "分享的内容");
        context.startActivity(intent);//开始启动
    }
    //以当前时间作为文件名
    private static String getFileName() {
        // The pattern has one-second resolution and puts a space and colons into every generated
        // file name.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format( Calendar.getInstance().getTime());
    }

    public static Uri getUriForFile(Context context, File file) {
        String packageName = context.getPackageName();
        // The authority must equal that of the FileProvider declared in the manifest, and its path
        // configuration must cover the file; otherwise FileProvider.getUriForFile throws
        // IllegalArgumentException.
        String authority = packageName + ".fileProvider";
        Uri uriForFile = FileProvider.getUriForFile( context, authority, file);
        Log.e(TAG, "onSuccess: 文件路径：" + authority);
        Log.e(TAG, "onSuccess: 文件路径：" + uriForFile.toString());
        Log.e(TAG, "onSuccess: 文件路径：" + file.toString());
        return uriForFile;
    }
    //获取中转文件路径
    private static File getFileUrl(Context context) {
        // The PDF and the screenshot both use this internal files/hello folder; a failed mkdir is
        // only logged and the path is returned anyway.
        File file = context.getFilesDir();//获取文件夹路径
        File fileUrl = new File(file, "hello/");
        if (!fileUrl.exists()) {
            boolean mkdir = fileUrl.mkdir();
            if(!mkdir){
                Log.e(TAG, "createBitmapPdf: 创建失败" );
            }
        }
        return fileUrl;
    }

    //根据不同的文件类型分享
    public static void startIntent(Context context, Uri uri,String title,int isType) {
        Log.e(TAG, "startIntent: " + uri.toString() );
        Log.e(TAG, "startIntent: " + title );
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The read grant lets the receiving app open the content URI without its own storage
        // permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // An isType other than 0, 1 or 2 builds the intent but starts nothing.
        if (isType == 0) {
            intent.setType("application/vnd.ms-excel");
            context.startActivity(Intent.createChooser(intent, title));
        } else if(isType == 1) {
            intent.setType("application/pdf");
            PackageManager packageManager = context.getPackageManager();
            // The chooser opens only when at least one activity accepts ACTION_SEND with
            // application/pdf; otherwise a toast reports that no PDF reader was found.
            List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
            if (resolveInfos == null || resolveInfos.size() == 0) {
                Toast.makeText(context, "没有找到可阅读PDF的程序", Toast.LENGTH_SHORT).show();
            } else {
                context.startActivity(Intent.createChooser(intent, title));
            }
        } else if(isType == 2) {
            intent.setType("image/*");
            // From API 24 the content URI set above is shared through a chooser.
            if (Build.VERSION.SDK_INT >= 24) {
                context.startActivity(Intent.createChooser(intent, title));
            } else {
                // Below API 24, this replaces the stream with a file URI built from the title
                // and the .png suffix.
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(getFileUrl(context), title + ".png")));
                context.startActivity(intent);
            }
        }
    }
}
