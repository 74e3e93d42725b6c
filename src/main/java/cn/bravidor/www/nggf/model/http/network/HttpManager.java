/*
 * Runs one DataApi request at a time. It builds a fresh OkHttp client and Retrofit instance for
 * each call, lets the DataApi turn that Retrofit into an Observable, and subscribes through
 * RxUtil's schedulers while the owning activity or fragment is alive. Results reach
 * OnNextBaseAdapter as onNext per item, then onCompleted or onError, or onCancel when the user
 * cancels the progress dialog. The constructor ties each instance to either an activity or a
 * fragment, and only the matching doHttpApi method works.
 */
package cn.bravidor.www.nggf.model.http.network;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.model.http.network.api.DataApi;
import cn.bravidor.www.nggf.model.http.network.exception.FactoryException;
import cn.bravidor.www.nggf.model.http.network.listener.OnNextBaseAdapter;
import cn.bravidor.www.nggf.util.RxUtil;
import cn.bravidor.www.nggf.util.ToastUtil;

import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONException;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * 网络请求：Retrofit (Gson, RxJava) on OkHttp, bound to the activity's or fragment's lifecycle.
 * The result goes to the listener's onNext; errors are shown through FactoryException and handed
 * to onError.
 */
public class HttpManager {

    /**
     * Used for both the connect and the read timeout. A connect or read stalled for longer than 15
     * seconds ends in onError.
     */
    private static final int TIMEOUT_SECONDS = 15;

    private OnNextBaseAdapter onNextListener;
    private RxAppCompatActivity appCompatActivity;
    /**
     * Only one of appCompatActivity and fragment is set, by whichever constructor ran. The other
     * stays null.
     */
    private RxFragment fragment;

    public HttpManager(OnNextBaseAdapter onNextListener, RxAppCompatActivity appCompatActivity) {
        this.onNextListener = onNextListener;
        this.appCompatActivity = appCompatActivity;
    }

    public HttpManager(OnNextBaseAdapter onNextListener, RxFragment fragment) {
        this.onNextListener = onNextListener;
        this.fragment = fragment;
    }

    /**
     * Call this only on an instance built with the activity constructor. Otherwise
     * appCompatActivity is null and the call throws NullPointerException.
     */
    public void doHttpApiActivity(DataApi api) throws JSONException {
        doHttpApi(api, appCompatActivity, appCompatActivity.bindUntilEvent(ActivityEvent.DESTROY));
    }

    /**
     * Needs the fragment constructor. fragment.getActivity() is null when the fragment is
     * detached; the request then still runs, but no dialog or toast is shown.
     */
    public void doHttpApiFragment(DataApi api) throws JSONException {
        doHttpApi(api, fragment.getActivity(), fragment.bindUntilEvent(FragmentEvent.DESTROY));
    }

    @SuppressWarnings("unchecked")
    private void doHttpApi(DataApi api, final Context context, Observable.Transformer lifecycle) throws JSONException {
        // A new client for every request means connections and settings are not shared between
        // calls.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(api.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        // The dialog is indeterminate and cancelable. It is skipped when the api opts out or there
        // is no context.
        final ProgressDialog pd = api.isShowPd() && context != null
                ? ProgressDialog.show(context, null, context.getString(R.string.dialog_init), true, true)
                : null;
        // The lifecycle transformer ends the stream when the owner reaches DESTROY, so a response
        // that arrives later is not passed to onNext.
        final Subscription subscription = api.getObservable(retrofit)
                .compose(lifecycle)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        // The dialog is dismissed before the listener runs, so it closes even if
                        // the listener's callback throws.
                        dismiss(pd);
                        onNextListener.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismiss(pd);
                        // FactoryException turns the throwable into a message string. The toast is
                        // skipped when there is no context, but onError still reaches the
                        // listener.
                        if (context != null) {
                            ToastUtil.showMsg_By_String(context, FactoryException.analysisException(e), Toast.LENGTH_SHORT);
                        }
                        onNextListener.onError(e);
                    }

                    @Override
                    public void onNext(Object o) {
                        onNextListener.onNext(o);
                    }
                });
        // The cancel listener is attached only after subscribe, because it needs the Subscription
        // that subscribe returns.
        if (pd != null) {
            // 取消加载框即取消请求
            pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Unsubscribing stops further callbacks, so after a cancel the listener gets
                    // onCancel instead of onNext, onCompleted or onError.
                    subscription.unsubscribe();
                    onNextListener.onCancel();
                }
            });
        }
    }

    /**
     * Skips a null dialog and one that is no longer showing, such as one the user has already
     * cancelled.
     */
    private static void dismiss(ProgressDialog pd) {
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }
}
