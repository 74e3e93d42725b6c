/*
 * A RecyclerView adapter over a caller-owned list of recordings that plays at most one of them at
 * a time, identified by the id held in playingId. Binding reads playingId to label each play
 * button. play, stop and the MediaManager completion callback change playingId and call
 * notifyDataSetChanged, so every visible row is relabelled. delRecord sends the delete request
 * through an HttpManager tied to the host activity. When the request succeeds, it stops playback
 * if that recording is playing and removes the row from the shared list. The activity must be an
 * RxAppCompatActivity, because delRecord casts it to that type.
 */
package cn.bravidor.www.nggf.ui.adapter;

import android.app.Activity;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.manager.MediaManager;
import cn.bravidor.www.nggf.model.api.DcsystemApi;
import cn.bravidor.www.nggf.model.bean.BaseResults;
import cn.bravidor.www.nggf.model.bean.RecorderResults;
import cn.bravidor.www.nggf.model.http.network.HttpManager;
import cn.bravidor.www.nggf.model.http.network.api.DataApi;
import cn.bravidor.www.nggf.model.http.network.listener.OnNextBaseAdapter;
import cn.bravidor.www.nggf.util.SystemUtil;
import cn.bravidor.www.nggf.util.ToastUtil;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;

import retrofit2.Retrofit;
import rx.Observable;

/**
 * Voice notes of one data page. A row plays (or stops) its recording; with recorder == 1 (the
 * user may record) a row can also be deleted on the server, and is removed once that succeeds.
 */
public class RecorderDetailAdapter extends RecyclerView.Adapter<RecorderDetailAdapter.RecorderHolder> {

    /**
     * Used for strings and toasts, and as the lifecycle owner of delete requests.
     */
    private Activity mContext;
    private LayoutInflater inflater;
    /**
     * The caller's list; successful deletions remove entries from it directly.
     */
    private List<RecorderResults.Recoder> mDatas;
    /**
     * Sent with every delete request, together with the recording's id.
     */
    private String type;
    /**
     * 1 shows the delete buttons; any other value hides them.
     */
    private int recorder;
    //正在播放的录音 id，null 表示没有播放
    private String playingId;

    public RecorderDetailAdapter(Activity context, List<RecorderResults.Recoder> datas, String type, int recorder) {
        this.mContext = context;
        this.mDatas = datas;
        this.type = type;
        this.recorder = recorder;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecorderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_recorder_detail, parent, false);
        return new RecorderHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecorderHolder holder, int position) {
        // Captured so that this row's click handlers act on the recording bound here; a rebind
        // replaces both listeners.
        final RecorderResults.Recoder data = mDatas.get(position);
        // Rows are numbered from 1: position 0 shows recorder_item with 1.
        holder.tvName.setText(mContext.getString(R.string.recorder_item, position + 1));
        int state = isPlaying(data) ? RecorderResults.ENPLAY : RecorderResults.UNPLAY;
        holder.btnPlay.setText(state == RecorderResults.ENPLAY ? R.string.recorder_stop : R.string.recorder_play);
        holder.btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks playingId when the click happens, not at bind time, because another row
                // may have started or stopped playing since then.
                if (isPlaying(data)) {
                    stop();
                } else {
                    play(data);
                }
            }
        });
        // GONE rather than INVISIBLE, so the hidden button takes up no space.
        holder.btnDel.setVisibility(recorder == 1 ? View.VISIBLE : View.GONE);
        holder.btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delRecord(data);
            }
        });
    }

    private boolean isPlaying(RecorderResults.Recoder data) {
        // Compares ids rather than objects, so a recording counts as playing wherever it is in the
        // list.
        return playingId != null && playingId.equals(data.getId());
    }

    private void play(RecorderResults.Recoder data) {
        // Set before playback starts. The full refresh then turns this row's button to stop and
        // turns any previously playing row back to play.
        playingId = data.getId();
        notifyDataSetChanged();
        MediaManager.playSound(data.getURL(), new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Clears the mark when playback ends by itself, so the button returns to play
                // without a click.
                playingId = null;
                notifyDataSetChanged();
            }
        });
    }

    private void stop() {
        // Releases the player before the mark is cleared, so the rows redraw as stopped only after
        // playback has ended.
        MediaManager.release();
        playingId = null;
        notifyDataSetChanged();
    }

    /**
     * Deletes the recording on the server (uploadRecord with operator 2). The row goes on Success
     * 1; otherwise the server's message is shown.
     */
    private void delRecord(final RecorderResults.Recoder data) {
        OnNextBaseAdapter<BaseResults> onNextBaseAdapter = new OnNextBaseAdapter<BaseResults>() {
            @Override
            public void onNext(BaseResults baseResults) {
                if (baseResults.getSuccess() == 1) {
                    if (isPlaying(data)) {
                        // A recording that is being deleted is stopped first, so playingId never
                        // names a row that no longer exists.
                        stop();
                    }
                    // Looks up the row when the response arrives instead of using the bound
                    // position, because rows may have moved or gone while the request ran; -1
                    // means the row is already gone.
                    int position = mDatas.indexOf(data);
                    if (position != -1) {
                        mDatas.remove(position);
                        notifyItemRemoved(position);
                        // Row labels come from position, so the rows that follow are rebound:
                        // removing position 1 from 5 leaves 4, and positions 1 to 3 are relabelled
                        // 2 to 4.
                        notifyItemRangeChanged(position, mDatas.size() - position);
                    }
                } else {
                    try {
                        // The server message is decoded before it is shown; if decoding fails,
                        // only the stack trace is printed and no toast appears.
                        ToastUtil.showMsg_By_String(mContext, SystemUtil.decode2String(baseResults.getMessage()), Toast.LENGTH_SHORT);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        DataApi dataApi = new DataApi() {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                // The request parameters are built by ParamsHelper from the recording id and the
                // adapter's type.
                return retrofit.create(DcsystemApi.class).delRecordInfo(
                        App.getAppComponent().getParamsHelper().setDelRecordInfo(data.getId(), type));
            }
        };
        // Ties the request to the activity's lifecycle; the cast throws ClassCastException if the
        // activity is not an RxAppCompatActivity.
        HttpManager httpManager = new HttpManager(onNextBaseAdapter, (RxAppCompatActivity) mContext);
        try {
            httpManager.doHttpApiActivity(dataApi);
        } catch (JSONException e) {
            // The error is only printed; the user sees nothing, and the row stays in the list.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Finds the label and both buttons once for each inflated row.
     */
    class RecorderHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        Button btnPlay;
        Button btnDel;

        public RecorderHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_recorder_name);
            btnPlay = (Button) itemView.findViewById(R.id.btn_recorder_play);
            btnDel = (Button) itemView.findViewById(R.id.btn_recorder_del);
        }
    }
}
