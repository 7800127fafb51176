/*
 * Catches any exception that no thread handles, once init has installed the single eagerly built
 * instance as the default handler. On a crash it runs reportCrash when logLevel is at least 2 and
 * writes a log file when it is at least 1. It then shows a toast from a helper thread, waits 3.5
 * seconds and kills its own process. init must run before the first crash, because
 * uncaughtException reads the stored context.
 */
package app;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.widget.Toast;

import com.lorleno.sports.R;

import resources.StringRes2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
  private static CrashHandler instance = new CrashHandler();
  private Context context;
  /**
   * 日志处理级别：
   * >=1: 保存至本地日志文件
   * >=2: 另外调用 reportCrash
   */
  private int logLevel = 2;

  private CrashHandler() {}

  /**
   * The log text is the Android release string followed by the full stack trace, causes included,
   * between begin and end markers.
   */
  private String buildCrashLog(Throwable ex) {
    StringWriter sw = new StringWriter();
    ex.printStackTrace(new PrintWriter(sw));
    StringBuffer crashlog = new StringBuffer();
    crashlog.append("---------Crash Log Begin---------\n");
    crashlog.append("SystemVersion:" + getSystemVersion() + "\n");
    crashlog.append(sw.toString() + "\n");
    crashlog.append("---------Crash Log End---------\n");
    return crashlog.toString();
  }

  public static CrashHandler getInstance() {
    return instance;
  }

  public static String getSystemVersion() {
    String version = android.os.Build.VERSION.RELEASE;
    if (version != null) return version;
    return "";
  }

  private String formatTimestamp(long timestamp) {
    // As a side effect this sets the JVM-wide default time zone, so every later date format in the
    // process also uses this zone.
    System.setProperty("user.timezone", "Asia/Shanghai");
    TimeZone tz = TimeZone.getTimeZone("Asia/Shanghai");
    TimeZone.setDefault(tz);
    SimpleDateFormat format = new SimpleDateFormat(StringRes2.DATE_FORMAT);

    return format.format(new Date(timestamp));
  }

  /**
   * 保存日志至本地
   *
   * @param context
   * @param ex
   */
  private void saveCrashLog(Context context, Throwable ex) {
    StringBuffer crashLog = new StringBuffer();
    crashLog.append(buildCrashLog(ex));

    // 当前手机已经安装存储卡
    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
      // 日志的保存路径
      File crashDir = new File("sdcard/bfw_cache/");
      // 不存在，创建
      if (!crashDir.exists()) {
        // mkdir creates only the last directory, so the parent path must already exist.
        crashDir.mkdir();
      }
      // 日志文件
      String timestamp = formatTimestamp(System.currentTimeMillis());
      // Each file is named by the formatted crash time. A second crash with the same formatted
      // stamp reopens that file and overwrites it.
      String filePath = crashDir.toString() + File.separator + timestamp + "_crash.log";
      File file = new File(filePath);
      // 不存在，创建
      if (!file.exists()) {
        try {
          file.createNewFile();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      try {
        FileOutputStream stream = new FileOutputStream(file);
        stream.write(crashLog.toString().getBytes());
        stream.flush();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  private void reportCrash(Context context, Throwable ex) {
  }

  private void showToast(final Context context, final String message) {
    // Toast needs a Looper on its thread, so this thread prepares its own. loop() then blocks the
    // thread until the process is killed.
    new Thread(
            new Runnable() {
              @Override
              public void run() {
                Looper.prepare();
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                Looper.loop();
              }
            })
        .start();
  }

  public void init(Context ctx) {
    context = ctx;
    Thread.setDefaultUncaughtExceptionHandler(this);
  }

  @Override
  public void uncaughtException(Thread t, Throwable ex) {
    if (logLevel >= 2) {
      reportCrash(context, ex);
    }
    if (logLevel >= 1) {
      saveCrashLog(context, ex);
    }

    // 获取message，并显示。
    showToast(context, context.getString(R.string.k));
    try {
      // Gives the toast time to be shown before killProcess ends everything.
      Thread.sleep(3500);
    } catch (Exception e) {
      e.printStackTrace();
    }

    android.os.Process.killProcess(android.os.Process.myPid());
  }
}
