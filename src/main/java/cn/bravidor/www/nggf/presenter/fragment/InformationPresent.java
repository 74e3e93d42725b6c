/*
 * Serves an information screen: it supplies the tab labels for a news channel, loads the news list
 * for a channel and tab, and checks whether a news item has been purchased. The constructor pairs
 * ten channel ids with ten tab-label arrays in one map, which setMenu reads to build the tab bar.
 * getData sends tab 0 to a hot-news request keyed by channel ids, and every other tab to a
 * news-list request filtered by channel/column id pairs built in initChannelColumnVarietyIds. Each
 * request wraps a Retrofit call in a DataApi, points it at ProjectConfig.GZJBASEURL and runs it
 * through an HttpManager bound to the view. Replies with success 1 go to the view; any other reply
 * shows its message.
 */
package cn.bravidor.www.nggf.presenter.fragment;

import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.app.ProjectConfig;
import cn.bravidor.www.nggf.base.RxPresenter;
import cn.bravidor.www.nggf.base.contact.InformationContact;
import cn.bravidor.www.nggf.model.api.GZJ_DataApi;
import cn.bravidor.www.nggf.model.bean.NewsResults;
import cn.bravidor.www.nggf.model.bean.Purchased;
import cn.bravidor.www.nggf.model.http.network.HttpManager;
import cn.bravidor.www.nggf.model.http.network.api.DataApi;
import cn.bravidor.www.nggf.model.http.network.listener.OnNextBaseAdapter;

import com.trello.rxlifecycle.components.support.RxFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Presenter for the information view. The field mView, inherited through RxPresenter, is read both
 * when a request starts and later inside the response callbacks, so a view must be attached before
 * any public method is called.
 */
public class InformationPresent extends RxPresenter<InformationContact.View>
        implements InformationContact.Presenter {

    /**
     * Tab labels per channel, shown in this order. Index 0 of every array is the hot-news tab;
     * index k > 0 is resolved by case k of the matching channel branch in
     * initChannelColumnVarietyIds, so a label array of length n needs cases 1..n-1 there.
     */
    private static final String[] COLUMN_GC = {"聚焦", "分析", "调价", "检修", "库存", "动态", "参考"};
    private static final String[] COLUMN_TG = {"聚焦", "分析", "调价", "检修", "动态", "资源"};
    private static final String[] COLUMN_BX = {"聚焦", "分析", "调价", "库存", "动态"};
    private static final String[] COLUMN_LL = {"聚焦", "分析", "调价", "库存", "外盘", "装港", "动态"};
    private static final String[] COLUMN_MJ = {"聚焦", "分析", "调价", "库存", "外盘", "动态"};
    private static final String[] COLUMN_THJ = {"聚焦", "分析", "调价", "库存", "外盘", "动态"};
    private static final String[] COLUMN_YS = {"聚焦", "分析", "调价", "库存", "外盘", "动态"};
    private static final String[] COLUMN_HG = {"聚焦", "分析", "调价", "拍卖", "外盘", "动态"};
    private static final String[] COLUMN_SN = {"聚焦", "分析", "动态"};
    /**
     * Last label array; it pairs with channel "01", the tenth entry added to channels in the
     * constructor.
     */
    private static final String[] COLUMN_CJ = {"聚焦", "要闻", "宏观", "产经", "访谈", "钢之家动态"};

    /**
     * Label arrays in the same order as channels; the constructor zips the two lists by index, so
     * both must stay the same length.
     */
    private List<String[]> columns = null;
    /**
     * Channel ids in the same order as columns. getData depends on index 3 holding "04", so
     * inserting or reordering entries ahead of it changes which channel takes the two-channel
     * hot-news path.
     */
    private List<String> channels = null;
    /**
     * Channel id to tab labels. A LinkedHashMap keeps the constructor's insertion order, and each
     * channel id appears once, so no entry is overwritten.
     */
    private Map<String, String[]> mapCids = null;

    /**
     * Builds the lookup tables eagerly, so setMenu and getData can run as soon as the object is
     * injected.
     */
    @Inject
    public InformationPresent() {

        columns = new ArrayList<>();
        channels = new ArrayList<>();
        mapCids = new LinkedHashMap<>();
        // The order of these adds must match the order of the channel ids below: the first label
        // array goes with "02", the second with "12", and so on.
        columns.add(COLUMN_GC);
        columns.add(COLUMN_TG);
        columns.add(COLUMN_BX);
        columns.add(COLUMN_LL);
        columns.add(COLUMN_MJ);
        columns.add(COLUMN_THJ);
        columns.add(COLUMN_YS);
        columns.add(COLUMN_HG);
        columns.add(COLUMN_SN);
        columns.add(COLUMN_CJ);
        // Ten ids, one per label array above. Each id also needs its own branch in
        // initChannelColumnVarietyIds, or its non-zero tabs get an empty filter array.
        channels.add("02");
        channels.add("12");
        channels.add("10");
        channels.add("04");
        channels.add("11");
        channels.add("15");
        channels.add("08");
        channels.add("17");
        channels.add("19");
        channels.add("01");

        // channel id -> tab names, paired by list position
        for (int i = 0; i < channels.size(); i++) {
            // Example: i = 3 maps "04" to COLUMN_LL, a seven-label array, so channel "04" shows
            // seven tabs whose tabs 1..6 match cases 1..6 of the "04" branch.
            mapCids.put(channels.get(i), columns.get(i));
        }
    }

    /**
     * Tells the view which tabs to draw for a channel.
     */
    @Override
    public void setMenu(String Channelid) {
        // Map.get returns null for an id not added in the constructor, and that null is passed
        // straight to showTabBar.
        mView.showTabBar(mapCids.get(Channelid));
    }

    /**
     * Asks the server whether a news item has been purchased, and routes the answer to the view
     * together with the same news object so the view can act on it.
     */
    @Override
    public void getIsNewsHasPurchased(final NewsResults.News news) {
        // Runs when the purchase reply arrives. It reads mView at that moment, not at call time.
        OnNextBaseAdapter<Purchased> onNextBaseAdapter = new OnNextBaseAdapter<Purchased>() {

            @Override
            public void onNext(Purchased data) {

                // Only success == 1 counts as success; any other value shows the server's message
                // instead.
                if (data.getSuccess() == 1) {
                    mView.showNewsHasPurchased(data, news);
                } else {
                    mView.showErrorMsg(data.getMessage());
                }
            }
        };
        // The observable is built lazily, only when HttpManager supplies its Retrofit instance, so
        // the request parameters come from the news type and id at that point.
        DataApi dataApi = new DataApi() {

            @Override
            public Observable getObservable(Retrofit retrofit) {
                // createIsNewsHasPurchased takes the news type, its id and the fixed value 0. Its
                // result is the argument to the purchase-check endpoint.
                return retrofit.create(GZJ_DataApi.class).
                        getIsNewsHasPurchased(
                                App.getAppComponent().getParamsHelper().createIsNewsHasPurchased(
                                        news.getType(),
                                        news.getNewsid(),
                                        0));
            }
        };
        // Both request paths in this class use this same base URL.
        dataApi.setBaseUrl(ProjectConfig.GZJBASEURL);
        // The view is cast to RxFragment for HttpManager, so it must be an RxFragment subclass;
        // otherwise a ClassCastException is thrown here, before any request is made.
        HttpManager httpManager = new HttpManager(onNextBaseAdapter,
                (RxFragment) mView);
        // A JSONException from doHttpApiFragment is caught and only printed, so the view receives
        // no callback in that case.
        try {
            httpManager.doHttpApiFragment(dataApi);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * tabPoistion is the index into the channel's label array from setMenu; page is passed through
     * unchanged to both request paths.
     */
    @Override
    public void getData(String Channelid, int tabPoistion, int page) {
        try {
            // the first tab shows hot news, the others show column news
            if (tabPoistion == 0) {
                // Channel ids for the hot-news request. The only multi-id case is the one below;
                // every other channel sends just itself.
                String[] ChannelIds;
                // channel "04" also covers channel "03"
                if (Channelid.equals(channels.get(3))) {
                    // Example: getData("04", 0, 1) matches channels.get(3), so the hot-news list
                    // is requested for {"03","04"}, page 1.
                    ChannelIds = new String[] {"03","04"};
                } else {
                    ChannelIds = new String[] {Channelid};
                }
                // The hot-news path uses only the channel ids and ignores the column tables.
                getHotNews(ChannelIds, page);
            } else {
                // Example: getData("12", 2, 1) builds the two-element array [{Channelid:"12",
                // Columnid:"109"}, {Channelid:"12"}] and requests page 1 of that filter.
                getNews(initChannelColumnVarietyIds(Channelid, tabPoistion), page);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Selects the hot-view request by passing ids and a null filter to the shared request builder.
     */
    private void getHotNews(final String[] ChannelIds, final int page) throws JSONException {

        getData(ChannelIds, null, page);

    }

    /**
     * Selects the news-list request by passing a null id array and the filter to the shared
     * request builder.
     */
    private void getNews(final JSONArray data, final int page) throws JSONException {

        getData(null, data, page);
    }

    /**
     * Shared request builder. Exactly one of ChannelIds or data is expected to be non-null. The
     * non-null one chooses the endpoint, and the ids branch is checked first, so it wins if both
     * are set.
     */
    private void getData(final String[] ChannelIds, final JSONArray data, final int page) throws JSONException {

        // Both request kinds reply with NewsResults and are handled the same way: success == 1 is
        // handed to showNews, anything else to showErrorMsg.
        OnNextBaseAdapter<NewsResults> onNextBaseAdapter = new OnNextBaseAdapter<NewsResults>() {

            @Override
            public void onNext(NewsResults data) {

                if (data.getSuccess() == 1) {
                    mView.showNews(data);
                } else {
                    mView.showErrorMsg(data.getMessage());
                }
            }
        };
        // Stays null if both arguments are null; setBaseUrl below then dereferences it.
        DataApi dataApi = null;

        // Hot-news branch: the ids and page go to createGetHotViewList and then to the
        // getHotViewList endpoint.
        if (ChannelIds != null) {
            dataApi = new DataApi() {

                @Override
                public Observable getObservable(Retrofit retrofit) {
                    return retrofit.create(GZJ_DataApi.class).
                            getHotViewList(
                                    App.getAppComponent().getParamsHelper().createGetHotViewList(
                                            ChannelIds,
                                            page));
                }
            };
        } else if (data != null ){
            // Column branch: the channel/column array goes to createHangQing with an empty string
            // and the page, and the result is sent to GetNewsList.
            dataApi = new DataApi() {

                @Override
                public Observable getObservable(Retrofit retrofit) {
                    return retrofit.create(GZJ_DataApi.class).
                            GetNewsList(
                                    App.getAppComponent().getParamsHelper().createHangQing(
                                            data,
                                            "",
                                            page));
                }
            };
        }


        // Same base URL as the purchase check. It is set before the HttpManager runs the request.
        dataApi.setBaseUrl(ProjectConfig.GZJBASEURL);
        // Same RxFragment cast as in the purchase check, so the same precondition holds for the
        // view.
        HttpManager httpManager = new HttpManager(onNextBaseAdapter,
                (RxFragment) mView);
        // A JSONException thrown here propagates to the public getData, which prints it.
        httpManager.doHttpApiFragment(dataApi);
    }

    // builds the channel/column id pairs requested for the given channel and tab
    private JSONArray initChannelColumnVarietyIds(String Channelid, int poistion) throws JSONException {
        // The result holds one object per JSONObject appended in the matching branch, whatever the
        // tab. Objects a tab leaves unfilled keep only Channelid, or nothing at all in the "04"
        // branch. An id with no branch returns an empty array.
        JSONArray ChannelColumnVarietyIds = new JSONArray();
        // Each branch pre-fills Channelid on every object it appends, except "04", which sets it
        // per case. The switch then adds Columnid only to the slots the tab uses.
        if (Channelid.equals("02")) {
            JSONObject json = new JSONObject();
            JSONObject json2 = new JSONObject();
            JSONObject json3 = new JSONObject();
            // A position without a matching case adds no Columnid anywhere, so all three objects
            // carry only the channel id.
            json.put("Channelid",  Channelid);
            json2.put("Channelid", Channelid);
            json3.put("Channelid", Channelid);

            // Cases 1..6 line up with tabs 1..6 of the seven-label array paired with "02".
            switch (poistion) {
                case 1:
                    json.put("Columnid", "076");
                    json2.put("Columnid", "057");
                    json3.put("Columnid", "058");
                    break;
                case 2:
                    json.put("Columnid", "109");
                    break;
                case 3:
                    json.put("Columnid", "115");
                    break;
                case 4:
                    json.put("Columnid", "063");
                    break;
                case 5:
                    json.put("Columnid", "106");
                    json2.put("Columnid", "266");
                    json3.put("Columnid", "107");
                    break;
                case 6:
                    // This tab overrides the pre-filled channel, so its single entry asks for
                    // column "220" of channel "01" rather than of "02".
                    json.put("Channelid", "01");
                    json.put("Columnid", "220");
                    break;
            }
            // All three objects are appended even when the case filled only the first. For tab 2
            // the array becomes [{"02","109"}, {"02"}, {"02"}].
            ChannelColumnVarietyIds.put(json);
            ChannelColumnVarietyIds.put(json2);
            ChannelColumnVarietyIds.put(json3);
        } else if (Channelid.equals("12")) {
            JSONObject json = new JSONObject();
            JSONObject json2 = new JSONObject();
            json.put("Channelid", Channelid);
            json2.put("Channelid", Channelid);

            switch (poistion) {
                case 1:
                    json.put("Columnid", "057");
                    json2.put("Columnid", "058");
                    break;
                case 2:
                    json.put("Columnid", "109");
                    break;
                case 3:
                    json.put("Columnid", "115");
                    break;
                case 4:
                    json.put("Columnid", "107");
                    json2.put("Columnid", "106");
                    break;
                case 5:
                    json.put("Columnid", "239");
                    break;
            }
            // Two objects are always appended. Tabs 2, 3 and 5 leave the second one with only
            // Channelid.
            ChannelColumnVarietyIds.put(json);
            ChannelColumnVarietyIds.put(json2);
        } else if (Channelid.equals("10")) {
            JSONObject json = new JSONObject();
            JSONObject json2 = new JSONObject();
            // Same value as the parameter, since this branch runs only when Channelid equals "10".
            json.put("Channelid", "10");
            json2.put("Channelid", "10");

            switch (poistion) {
                case 1:
                    json.put("Columnid", "057");
                    json2.put("Columnid", "058");
                    break;
                case 2:
                    json.put("Columnid", "109");
                    break;
                case 3:
                    json.put("Columnid", "063");
                    break;
                case 4:
                    json.put("Columnid", "107");
                    json2.put("Columnid", "106");
                    break;
            }
            ChannelColumnVarietyIds.put(json);
            ChannelColumnVarietyIds.put(json2);
        } else if (Channelid.equals("04")) {
            JSONObject json = new JSONObject();
            JSONObject json2 = new JSONObject();
            JSONObject json3 = new JSONObject();
            JSONObject json4 = new JSONObject();
            JSONObject json5 = new JSONObject();
            JSONObject json6 = new JSONObject();

            // No Channelid is pre-filled, so any slot a case leaves untouched is appended as a
            // completely empty object.
            switch (poistion) {
                case 1:
                    // Tab 1 requests the same three columns from each of the two channels, "03" in
                    // slots 1-3 and "04" in slots 4-6.
                    json.put("Channelid", "03");
                    json.put("Columnid", "057");
                    json2.put("Channelid", "03");
                    json2.put("Columnid", "058");
                    json3.put("Channelid", "03");
                    json3.put("Columnid", "056");
                    json4.put("Channelid", "04");
                    json4.put("Columnid", "057");
                    json5.put("Channelid", "04");
                    json5.put("Columnid", "058");
                    json6.put("Channelid", "04");
                    json6.put("Columnid", "056");
                    break;
                case 2:
                    json.put("Channelid", "03");
                    json.put("Columnid", "110");
                    json2.put("Channelid", "04");
                    json2.put("Columnid", "110");
                    break;
                case 3:
                    json.put("Channelid", "03");
                    json.put("Columnid", "063");
                    json2.put("Channelid", "04");
                    json2.put("Columnid", "063");
                    break;
                case 4:
                    json.put("Channelid", "03");
                    json.put("Columnid", "061");
                    json2.put("Channelid", "04");
                    json2.put("Columnid", "061");
                    break;
                case 5:
                    json.put("Channelid", "03");
                    json.put("Columnid", "068");
                    json2.put("Channelid", "04");
                    json2.put("Columnid", "068");
                    break;
                case 6:
                    json.put("Channelid", "03");
                    json.put("Columnid", "106");
                    json2.put("Channelid", "03");
                    json2.put("Columnid", "114");
                    json3.put("Channelid", "03");
                    json3.put("Columnid", "170");
                    json4.put("Channelid", "04");
                    json4.put("Columnid", "106");
                    json5.put("Channelid", "04");
                    json5.put("Columnid", "114");
                    json6.put("Channelid", "04");
                    json6.put("Columnid", "170");
                    break;
            }
            // Six objects are always appended. For tabs 2-5 only the first two carry data; the
            // other four are empty.
            ChannelColumnVarietyIds.put(json);
            ChannelColumnVarietyIds.put(json2);
            ChannelColumnVarietyIds.put(json3);
            ChannelColumnVarietyIds.put(json4);
            ChannelColumnVarietyIds.put(json5);
            ChannelColumnVarietyIds.put(json6);
        } else if (Channelid.equals("11")) {
            JSONObject json = new JSONObject();
            JSONObject json2 = new JSONObject();
            JSONObject json3 = new JSONObject();
            json.put("Channelid",  Channelid);
            json2.put("Channelid", Channelid);
            json3.put("Channelid", Channelid);

            switch (poistion) {
                case 1:
                    json.put("Columnid", "057");
                    json2.put("Columnid", "058");
                    json3.put("Columnid", "076");
                    break;
                case 2:
                    json.put("Columnid", "110");
                    // Tab 2 is the only tab of this channel that combines two columns.
                    json2.put("Columnid", "108");
                    break;
                case 3:
                    json.put("Columnid", "063");
                    break;
                case 4:
                    json.put("Columnid", "061");
                    break;
                case 5:
                    json.put("Columnid", "106");
                    break;
            }
            ChannelColumnVarietyIds.put(json);
            ChannelColumnVarietyIds.put(json2);
            ChannelColumnVarietyIds.put(json3);
        } else if (Channelid.equals("15")) {
            JSONObject json = new JSONObject();
            JSONObject json2 = new JSONObject();
            JSONObject json3 = new JSONObject();
            json.put("Channelid",  Channelid);
            json2.put("Channelid", Channelid);
            json3.put("Channelid", Channelid);

            switch (poistion) {
                case 1:
                    json.put("Columnid", "057");
                    json2.put("Columnid", "058");
                    json3.put("Columnid", "076");
                    break;
                case 2:
                    json.put("Columnid", "110");
                    break;
                case 3:
                    json.put("Columnid", "063");
                    break;
                case 4:
                    json.put("Columnid", "061");
                    break;
                case 5:
                    json.put("Columnid", "106");
                    json2.put("Columnid", "114");
                    break;
            }
            ChannelColumnVarietyIds.put(json);
            ChannelColumnVarietyIds.put(json2);
            ChannelColumnVarietyIds.put(json3);
        } else if (Channelid.equals("08")) {
            JSONObject json = new JSONObject();
            JSONObject json2 = new JSONObject();
            JSONObject json3 = new JSONObject();
            json.put("Channelid",  Channelid);
            json2.put("Channelid", Channelid);
            json3.put("Channelid", Channelid);

            switch (poistion) {
                case 1:
                    json.put("Columnid", "057");
                    json2.put("Columnid", "058");
                    break;
                case 2:
                    json.put("Columnid", "108");
                    break;
                case 3:
                    json.put("Columnid", "063");
                    break;
                case 4:
                    json.put("Columnid", "061");
                    break;
                case 5:
                    json.put("Columnid", "106");
                    json2.put("Columnid", "114");
                    json3.put("Columnid", "266");
                    break;
            }
            ChannelColumnVarietyIds.put(json);
            ChannelColumnVarietyIds.put(json2);
            ChannelColumnVarietyIds.put(json3);
        } else if (Channelid.equals("17")) {
            JSONObject json = new JSONObject();
            JSONObject json2 = new JSONObject();
            JSONObject json3 = new JSONObject();
            json.put("Channelid",  Channelid);
            json2.put("Channelid", Channelid);
            json3.put("Channelid", Channelid);

            switch (poistion) {
                case 1:
                    json.put("Columnid", "057");
                    json2.put("Columnid", "058");
                    break;
                case 2:
                    json.put("Columnid", "108");
                    break;
                case 3:
                    // The only tab where this branch differs from the "08" branch.
                    json.put("Columnid", "162");
                    break;
                case 4:
                    json.put("Columnid", "061");
                    break;
                case 5:
                    json.put("Columnid", "106");
                    json2.put("Columnid", "114");
                    json3.put("Columnid", "266");
                    break;
            }
            ChannelColumnVarietyIds.put(json);
            ChannelColumnVarietyIds.put(json2);
            ChannelColumnVarietyIds.put(json3);
        } else if (Channelid.equals("19")) {
            JSONObject json = new JSONObject();
            JSONObject json2 = new JSONObject();

            json.put("Channelid",  Channelid);
            json2.put("Channelid", Channelid);

            switch (poistion) {
                case 1:
                    json.put("Columnid", "057");
                    // For tab 2 the second object keeps only Channelid, since case 2 fills just
                    // the first.
                    json2.put("Columnid", "059");
                    break;
                case 2:
                    json.put("Columnid", "106");
                    break;
            }
            ChannelColumnVarietyIds.put(json);
            ChannelColumnVarietyIds.put(json2);
        } else if (Channelid.equals("01")) {
            JSONObject json = new JSONObject();
            JSONObject json2 = new JSONObject();
            JSONObject json3 = new JSONObject();
            JSONObject json4 = new JSONObject();
            JSONObject json5 = new JSONObject();
            JSONObject json6 = new JSONObject();
            JSONObject json7 = new JSONObject();
            JSONObject json8 = new JSONObject();
            JSONObject json9 = new JSONObject();
            JSONObject json10 = new JSONObject();
            JSONObject json11 = new JSONObject();

            // Every slot is tagged with channel "01" before the switch, so the unused ones still
            // name the channel.
            json.put("Channelid",  Channelid);
            json2.put("Channelid", Channelid);
            json3.put("Channelid", Channelid);
            // A second put with the same key replaces the value, so json3 ends up with the same
            // single Channelid entry either way.
            json3.put("Channelid", Channelid);
            json4.put("Channelid", Channelid);
            json5.put("Channelid", Channelid);
            json6.put("Channelid", Channelid);
            json7.put("Channelid", Channelid);
            json8.put("Channelid", Channelid);
            json9.put("Channelid", Channelid);
            json10.put("Channelid", Channelid);
            json11.put("Channelid", Channelid);

            // Cases 1..6 are handled here, while the label array paired with "01" has six labels,
            // that is tabs 1..5.
            switch (poistion) {
                case 1:
                    json.put("Columnid", "044");
                    json2.put("Columnid", "184");
                    break;
                case 2:
                    json.put("Columnid", "011");
                    json2.put("Columnid", "013");
                    json3.put("Columnid", "012");
                    json4.put("Columnid", "041");
                    json5.put("Columnid", "014");
                    break;
                case 3:
                    // Tab 3 is the widest filter: eleven different columns of channel "01" in one
                    // request.
                    json.put("Columnid", "016");
                    json2.put("Columnid", "017");
                    json3.put("Columnid", "018");
                    json4.put("Columnid", "031");
                    json5.put("Columnid", "019");
                    json6.put("Columnid", "020");
                    json7.put("Columnid", "021");
                    json8.put("Columnid", "022");
                    json9.put("Columnid", "023");
                    json10.put("Columnid", "024");
                    json11.put("Columnid", "026");
                    break;
                case 4:
                    json.put("Columnid", "028");
                    json2.put("Columnid", "029");
                    json3.put("Columnid", "033");
                    json4.put("Columnid", "034");
                    break;
                case 5:
                    json.put("Columnid", "030");
                    break;
                case 6:
                    json.put("Columnid", "053");
                    break;
            }
            // Append order follows the slot numbering, so the filled entries come first and the
            // unused ones after them.
            ChannelColumnVarietyIds.put(json);
            ChannelColumnVarietyIds.put(json2);
            ChannelColumnVarietyIds.put(json3);
            ChannelColumnVarietyIds.put(json4);
            ChannelColumnVarietyIds.put(json5);
            ChannelColumnVarietyIds.put(json6);
            ChannelColumnVarietyIds.put(json7);
            ChannelColumnVarietyIds.put(json8);
            ChannelColumnVarietyIds.put(json9);
            ChannelColumnVarietyIds.put(json10);
            ChannelColumnVarietyIds.put(json11);
        }
        // The array is handed unchanged to getNews, which passes it to createHangQing as the
        // request filter.
        return ChannelColumnVarietyIds;
    }
}
