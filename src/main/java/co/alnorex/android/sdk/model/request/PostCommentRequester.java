/*
 * Posts a comment as JSON to the comments endpoint for an API key on a new thread, and reports
 * back through a Callback on the thread that called request. Status 201 goes to onSuccess, any
 * other status to onNonSucess, and an IOException to onError.
 */
package co.alnorex.android.sdk.model.request;

import android.os.Handler;

import co.alnorex.android.sdk.Constants;
import co.alnorex.android.sdk.model.ApiKey;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Send comment data to alnorex API.
 */
public class PostCommentRequester {
  public static final String URL = Constants.BASE_URL + "apikeys/%s/comments";

  public void request(final ApiKey apiKey, final PostCommentRequestContent content, final Callback callback) {
    // new Handler() binds to the calling thread's Looper, so request must be called from a thread
    // that has one, such as the main thread; results are posted back to that thread.
    final Handler callerThread = new Handler();
    final Runnable successRunnable = new Runnable() {
      @Override
      public void run() {
        callback.onSuccess();
      }
    };
    final Runnable nonsuccessRunnable = new Runnable() {
      @Override
      public void run() {
        callback.onNonSucess();
      }
    };

    Thread th = new Thread(new Runnable() {
      @Override
      public void run() {
        HttpURLConnection connection = null;
        try {
          String urlString = String.format(URL, apiKey.toString());
          URL url = new URL(urlString);
          connection = (HttpURLConnection) url.openConnection();
          connection.setRequestMethod("POST");
          connection.setDoOutput(true);
          String postData = content.toJson().toString();
          OutputStream os = connection.getOutputStream();
          // The body bytes use the default charset, which is UTF-8 on Android.
          os.write(postData.getBytes(Charset.defaultCharset()));
          os.flush();
          os.close();

          // getOutputStream has already opened the connection, so this connect call has no further
          // effect.
          connection.connect();

          int code = connection.getResponseCode();
          // Only 201 counts as success; 200 or any other code goes to onNonSucess.
          if (code == 201) {
            callerThread.post(successRunnable);
          } else {
            callerThread.post(nonsuccessRunnable);
          }

        } catch (IOException e) {
          callerThread.post(new Runnable() {
            @Override
            public void run() {
              callback.onError(e);
            }
          });
          return;
        } finally {
          connection.disconnect();
        }

      }
    });
    th.start();
  }

  /**
   * Simulates request without a network: it waits three seconds, then Random.nextInt(3) picks
   * index 0 for success, 1 for non-success or 2 for error. Unlike request, the callback runs on
   * the executor's thread, not on the caller's thread.
   */
  @Deprecated
  public void debugRequest(PostCommentRequestContent content, final Callback callback) {
    final ArrayList<Runnable> runnables = new ArrayList<>();
    runnables.add(new Runnable() {
      @Override
      public void run() {
        callback.onSuccess();
      }
    });
    runnables.add(new Runnable() {
      @Override
      public void run() {
        callback.onNonSucess();
      }
    });
    runnables.add(new Runnable() {
      @Override
      public void run() {
        callback.onError(new RuntimeException("test"));
      }
    });
    ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();
    worker.schedule(new Runnable() {
      @Override
      public void run() {
        int number = new Random().nextInt(3);
        runnables.get(number).run();
      }
    }, 3, TimeUnit.SECONDS);
    // The scheduled task still runs; the thread ends after it.
    worker.shutdown();
  }

  public interface Callback {
    void onSuccess();
    void onNonSucess();
    void onError(Exception e);
  }
}
