/*
 * Covers the find tab's entries and the screens behind them. Each entry opens its screen, the
 * lists fill from the server and page as the user scrolls, and the customer service call goes
 * through the phone permission. Detail requests for news and notices are checked directly against
 * the server. Screens are reached through tab and answerPermissions from FindBase and checked by
 * what they show and which activity they start. Lists are read only after more than one row is
 * present, because the last row of each list is a footer.
 */
package com.android.jinmimi.find;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.jinmimi.R;
import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.NewsDetailRetBean;
import com.android.jinmimi.http.Constans;
import com.android.jinmimi.mvp.model.NewsAndNoticeModel;
import com.android.jinmimi.ui.CommonProblemActivity;
import com.android.jinmimi.ui.H5Activity;
import com.android.jinmimi.ui.LZTNewsActivity;
import com.android.jinmimi.ui.MainActivity;
import com.android.jinmimi.ui.PlateformNoticeActivity;
import com.android.jinmimi.ui.VersionInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FindPageTest extends FindBase {

    @Test
    public void findPageOpensDisclosureNoticesNewsProblemsAndVersion() {
        MainActivity main = start(MainActivity.class, null);
        View find = tab(main, R.id.rb_find, "FindFragment");

        tap(find.findViewById(R.id.tv_infodisclosure));
        // The information disclosure entry opens the shared web screen on a fixed path under the
        // base URL.
        assertEquals(Constans.BASE_URL + "h5/informationDisclosure", loadedUrl(next(main, H5Activity.class)));

        tap(find.findViewById(R.id.tv_platformnotice));
        PlateformNoticeActivity notices = next(main, PlateformNoticeActivity.class);
        RecyclerView noticeList = notices.findViewById(R.id.rv_coupon);
        // A count above one means at least one notice came in besides the footer row.
        waitFor("the notices", () -> noticeList.getAdapter().getItemCount() > 1);
        assertEquals("平台公告", text(notices, R.id.tv_title_text));
        assertEquals("幸运大转盘活动上线", ((TextView) row(noticeList, 0).findViewById(R.id.tv_title)).getText().toString());
        tap(row(noticeList, 0).findViewById(R.id.rl_item));
        // The first notice's id, 4, is carried into the detail URL as the id query parameter.
        assertEquals(Constans.BASE_URL + "h5/notices?id=4", loadedUrl(next(notices, H5Activity.class)));

        tap(find.findViewById(R.id.tv_news));
        LZTNewsActivity news = next(main, LZTNewsActivity.class);
        RecyclerView newsList = news.findViewById(R.id.rv_coupon);
        waitFor("the news", () -> newsList.getAdapter().getItemCount() > 1);
        assertEquals(3 + 1, newsList.getAdapter().getItemCount());//all three news and "no more"
        assertEquals("年化收益率是怎么计算的", ((TextView) row(newsList, 0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("理财小课堂", ((TextView) row(newsList, 0).findViewById(R.id.tv_content)).getText().toString());
        // The third row is tapped so the check shows the URL follows the tapped row, here id 101,
        // rather than always using the first row's id.
        tap(row(newsList, 2).findViewById(R.id.cl_item));
        assertEquals(Constans.BASE_URL + "h5/news?id=101", loadedUrl(next(news, H5Activity.class)));

        tap(find.findViewById(R.id.tv_commonproblem));
        CommonProblemActivity problems = next(main, CommonProblemActivity.class);
        RecyclerView problemList = problems.findViewById(R.id.rv_coupon);
        waitFor("the questions", () -> problemList.getAdapter().getItemCount() > 1);
        // Six questions plus the footer row.
        assertEquals(6 + 1, problemList.getAdapter().getItemCount());
        TextView question = row(problemList, 3).findViewById(R.id.tv_problemname);
        TextView answer = row(problemList, 3).findViewById(R.id.tv_problemcontent);
        assertEquals("提现收取手续费吗？", question.getText().toString());
        // Answers start collapsed. Each tap on the question toggles the answer between GONE and
        // VISIBLE, so the second tap below collapses it again.
        assertEquals(View.GONE, answer.getVisibility());
        tap(question);
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals("提现手续费为提现金额的0.1%，最低2元，从提现金额中扣除。", answer.getText().toString());
        tap(question);
        assertEquals(View.GONE, answer.getVisibility());

        tap(find.findViewById(R.id.tv_versioninfo));
        VersionInfoActivity version = next(main, VersionInfoActivity.class);
        assertEquals("v1.0", text(version, R.id.tv_version));
    }

    @Test
    public void noticesLoadTheNextPageAtTheEndOfTheList() throws Exception {
        PlateformNoticeActivity notices = start(PlateformNoticeActivity.class, null);
        RecyclerView list = notices.findViewById(R.id.rv_coupon);
        waitFor("page 1", () -> list.getAdapter().getItemCount() > 1);
        // Ten rows plus a footer. View type 1 at index 10 marks the footer as the load-more kind,
        // while after the last page the footer at index 12 has type 2.
        assertEquals(10 + 1, list.getAdapter().getItemCount());//a full page and "load more"
        assertEquals(1, list.getAdapter().getItemViewType(10));

        scrollToTheEndOffline(list);
        list.scrollBy(0, 100000);//the user scrolls to the end
        waitFor("page 2", () -> list.getAdapter().getItemCount() > 11);
        assertEquals(12 + 1, list.getAdapter().getItemCount());//the two older notices and "no more"
        assertEquals(2, list.getAdapter().getItemViewType(12));
        assertEquals("金米米平台上线公告", ((TextView) row(list, 11).findViewById(R.id.tv_title)).getText().toString());
        // Scrolling to the end after the last page must add no rows. The count is still 13 after
        // 500 ms of pending work.
        list.scrollBy(0, 100000);
        AppHost.run(500);
        assertEquals(12 + 1, list.getAdapter().getItemCount());//nothing more is asked for

        // pulling down starts again from page 1
        pull(notices.findViewById(R.id.srl_refresh));
        // Exactly 11 rows means the list was replaced by page 1 plus its load-more footer rather
        // than appended to.
        waitFor("page 1 again", () -> list.getAdapter().getItemCount() == 11);
    }

    @Test
    public void customerServiceCallAsksForThePhonePermission() {
        MainActivity main = start(MainActivity.class, null);
        // Granting the start-up permissions first means the last requested permission read below
        // belongs to the call.
        answerPermissions(main, true);//the storage and phone-state permissions the main screen asks for at start
        View find = tab(main, R.id.rb_find, "FindFragment");
        ShadowActivity shadow = shadowOf(main);

        tap(find.findViewById(R.id.tv_customerservice));
        assertEquals(Manifest.permission.CALL_PHONE, shadow.getLastRequestedPermission().requestedPermissions[0]);
        // After the denial the toast explains the refusal and no dialog exists, so no call can be
        // started.
        answerPermissions(main, false);
        assertEquals("用户拒绝了电话权限，请到设置手动开启", toast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        tap(find.findViewById(R.id.tv_customerservice));
        answerPermissions(main, true);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("拨打客服电话\n400-000-0000", shadowOf(dialog).getMessage().toString());
        // Draining the queue of started activities means the next one read after the tap is the
        // call intent.
        while (shadow.getNextStartedActivity() != null) {
            continue;//the screens started before the call
        }
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent call = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The tel: URI carries the number with the dashes of the dialog text removed.
        assertEquals("tel:4000000000", call.getDataString());

        // once granted, the call is offered without asking again
        ShadowAlertDialog.reset();
        // The request code of the last permission request is kept. An unchanged code after the tap
        // shows no new request was made once the permission had been granted.
        int requests = shadow.getLastRequestedPermission().requestCode;
        tap(find.findViewById(R.id.tv_customerservice));
        assertEquals(requests, shadow.getLastRequestedPermission().requestCode);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("拨打客服电话\n400-000-0000", shadowOf(dialog).getMessage().toString());
        // The negative button closes the offer without starting any activity.
        tap(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void newsAndNoticeDetailsComeFromTheServer() throws Exception {
        // The model is used on its own, and execute() runs each request synchronously without any
        // screen.
        NewsAndNoticeModel model = new NewsAndNoticeModel();
        NewsDetailRetBean news = model.onNewsDetailRequest("102").execute().body().getResultData();
        assertEquals("监管新规解读：网贷资金存管", news.getTitle());
        assertTrue(news.getContent().startsWith("资金存管是指"));
        NewsDetailRetBean notice = model.onNoticeDetailRequest("2").execute().body().getResultData();
        assertEquals("春节期间充值提现安排", notice.getTitle());
        assertTrue(notice.getUpdatedTime() > 0);

        // The failure comes back as result code 1 with a message in a normal body, not as an HTTP
        // error, so it is read like any other reply.
        BaseResponseBean<NewsDetailRetBean> missing = model.onNoticeDetailRequest("102").execute().body();//a news id is no notice
        assertEquals("1", missing.getResultCode());
        assertEquals("该公告不存在", missing.getResultMsg());
    }
}
