/*
 * Covers the seller's shop tab and the screens behind it, under Robolectric with an API server
 * started as the seller before each test. Those screens are the product, child and combined video
 * lists, video and good adding, help videos, and music and device video picking. List tests drag
 * the refresh layout up and down, taking the server offline at points to check that a failed load
 * leaves paging usable. Adding tests fill a form with media queued in PhotoSelectContainer or
 * listed through DeviceMedia, save it, and confirm the result on screen and through HttpUtils.
 */
package com.weltazo.shop.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evravex.atongmu.commonlibrary.Contant;
import com.evravex.atongmu.commonlibrary.bean.AudioEntry;
import com.evravex.atongmu.commonlibrary.bean.CategoryBean;
import com.evravex.atongmu.commonlibrary.bean.GoodInfoBean;
import com.evravex.atongmu.commonlibrary.bean.VideoBean;
import com.evravex.atongmu.commonlibrary.bean.VoiceBean;
import com.evravex.atongmu.commonlibrary.module.photoselect.PhotoSelectContainer;
import com.evravex.atongmu.commonlibrary.net.HttpUtils;
import com.evravex.atongmu.commonlibrary.utils.MD5Utils;
import com.evravex.atongmu.commonlibrary.utils.SDCardUtil;
import com.aliyun.svideo.editor.EditorMediaActivity;
import com.aliyun.svideo.recorder.activity.AlivcSvideoRecordActivity;
import com.weltazo.shop.DeviceMedia;
import com.weltazo.shop.R;
import com.weltazo.shop.TestServers;
import com.weltazo.shop.TestServers.Result;
import com.weltazo.shop.Ui;
import com.weltazo.shop.fragment.ShopFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import stubs.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ShopTabTest {

    private ApiServer api;

    @Before
    public void login() throws Exception {
        api = TestServers.startAsSeller();
        Result<List<CategoryBean>> types = new Result<>();
        HttpUtils.getCategoryList(types);
        // Contant.types is shared static state, cleared before the server's categories are added
        // so repeated setups do not pile up duplicates.
        Contant.types.clear();
        Contant.types.addAll(types.await());
    }

    @After
    public void logout() {
        TestServers.stop(api);
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recyclerview);
    }

    /**
     * Fetches page 1 of the seller's videos of a type, filtered by keyWord. The tests call it with
     * type 0 for product videos, 1 for combined ones, and 2 with the parent's id for child videos.
     */
    private static List<VideoBean> videos(int type, String keyWord) {
        Result<List<VideoBean>> videos = new Result<>();
        HttpUtils.sellerVideoList(Contant.userBean.getUid(), type, 1, keyWord, videos);
        return videos.await();
    }

    /** Whether the list's load-more footer is gone, as when no page is loading. */
    private static boolean notLoadingMore(Activity screen) {
        return Ui.findText(screen.findViewById(R.id.rl_circle_refresh), "正在加载...").getVisibility() == View.GONE;
    }

    /**
     * Same check for the pull-down header's refreshing text.
     */
    private static boolean notRefreshing(Activity screen) {
        return Ui.findText(screen.findViewById(R.id.rl_circle_refresh), "正在刷新...").getVisibility() == View.GONE;
    }

    /** The cover from the album, as the seller picks it. */
    private static void pickCover(Activity screen) throws Exception {
        Ui.click(screen, R.id.layout_add_pic);
        Ui.click(Ui.popup().findViewById(R.id.tv_photo));
        PhotoSelectContainer.add(DeviceMedia.picture("cover.png"));
        Ui.answer(screen, Activity.RESULT_OK, null);
        // The cover's delete button appearing marks that the picture was taken.
        TestServers.waitUntil(() -> screen.findViewById(R.id.iv_pic_delete).getVisibility() == View.VISIBLE);
    }

    /** A video from the recorder stand-in. */
    private static void recordVideo(Activity screen) throws Exception {
        DeviceMedia.list(DeviceMedia.video("recorded.mp4"));
        Ui.click(screen, R.id.layout_add_video);
        Ui.click(Ui.popup().findViewById(R.id.tv_video));
        AlivcSvideoRecordActivity recorder = Ui.open(screen, AlivcSvideoRecordActivity.class);
        Ui.click(Ui.findText(recorder.getWindow().getDecorView(), "完成"));
        // Readiness is the video's delete button appearing; the video preview must then be visible
        // too.
        TestServers.waitUntil(() -> screen.findViewById(R.id.iv_video_delete).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_video).getVisibility());
    }

    /**
     * Contant.userInfoBean is set from the server profile before the fragment is shown. The three
     * view counters, shop name, rating line and shipping notice must then read the server's
     * values.
     */
    @Test
    public void shopHeaderAndCountersFillFromTheServerOnRefresh() {
        Contant.userInfoBean = TestServers.profile();
        AppCompatActivity host = Ui.show(new ShopFragment());
        View root = host.getWindow().getDecorView();
        TestServers.waitUntil(() -> Ui.text(root, R.id.tv_chanpin_liulan).equals("1520"));
        assertEquals("310", Ui.text(root, R.id.tv_zonghe_liulan));
        assertEquals("860", Ui.text(root, R.id.tv_shangpin_liulan));
        assertEquals("王农", Ui.text(root, R.id.tv_shop_name));
        assertEquals("评分 4.5 星", Ui.text(root, R.id.tv_stars));
        assertEquals("每周一、四发货", Ui.text(root, R.id.tv_shop_notic));
    }

    /**
     * The first page fills PAGE_SIZE videos plus one more row. A load-more made offline must end
     * with the footer hidden, and the same drag online must still load the rest, giving 12 + 1
     * rows with 产品视频 12 on top. Deleting row 0 after confirming must leave 11 + 1 rows with 产品视频
     * 11 on top, and the server's first video must agree.
     */
    @Test
    public void videoListPagesAndADeleteRemovesAVideo() throws Exception {
        SellerVideoListActivity screen = Ui.launch(SellerVideoListActivity.class, null);
        RecyclerView list = list(screen);
        TestServers.waitUntil(() -> list.getAdapter().getItemCount() == ApiServer.PAGE_SIZE + 1);
        Ui.row(list, ApiServer.PAGE_SIZE);
        TestServers.goOffline();
        Ui.dragUp(screen.findViewById(R.id.rl_circle_refresh));
        TestServers.waitUntil(() -> notLoadingMore(screen));
        TestServers.goOnline(api);
        Ui.row(list, ApiServer.PAGE_SIZE);
        Ui.dragUp(screen.findViewById(R.id.rl_circle_refresh));
        TestServers.waitUntil(() -> list.getAdapter().getItemCount() == 12 + 1);

        assertEquals("产品视频 12", Ui.text(Ui.row(list, 0), R.id.video_title));
        Ui.click(Ui.row(list, 0).findViewById(R.id.iv_delete));
        Ui.confirm();
        TestServers.waitUntil(() -> list.getAdapter().getItemCount() == 11 + 1);
        assertEquals("产品视频 11", Ui.text(Ui.row(list, 0), R.id.video_title));
        assertEquals("产品视频 11", videos(0, "").get(0).getTitle());
    }

    /**
     * Both screens start offline and must end their first refresh. Once online, a load-more on
     * each must leave the list empty. Only the pull-down refresh that follows loads page one:
     * PAGE_SIZE + 1 rows for the product list and 3 + 1 for the children of video 101.
     */
    @Test
    public void videoListsWhoseFirstLoadFailedLoadPageOneOnTheNextRefresh() throws Exception {
        VideoBean parent = new VideoBean();
        parent.setId("101");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SellerChildVideoListActivity.class).putExtra("bean", parent);
        TestServers.goOffline();
        SellerVideoListActivity videoList = Ui.launch(SellerVideoListActivity.class, null);
        SellerChildVideoListActivity childList = Ui.launch(SellerChildVideoListActivity.class, intent);
        TestServers.waitUntil(() -> notRefreshing(videoList) && notRefreshing(childList));
        TestServers.goOnline(api);
        for (Activity screen : new Activity[]{videoList, childList}) {
            Ui.layOut(list(screen));
            Ui.dragUp(screen.findViewById(R.id.rl_circle_refresh));
            TestServers.waitUntil(() -> notLoadingMore(screen));
            assertEquals(0, list(screen).getAdapter().getItemCount());
            Ui.dragDown(screen.findViewById(R.id.rl_circle_refresh));
        }
        TestServers.waitUntil(() -> list(videoList).getAdapter().getItemCount() == ApiServer.PAGE_SIZE + 1
                && list(childList).getAdapter().getItemCount() == 3 + 1);
        assertEquals("产品视频 12", Ui.text(Ui.row(list(videoList), 0), R.id.video_title));
    }

    /**
     * Typing 茶 in the picker's keyword field and confirming without tapping a cell must choose the
     * 茶叶 category from Contant.types.
     */
    @Test
    public void aCategoryFoundByItsNameIsTheOneConfirmed() {
        SellerVideoAddActivity add = Ui.launch(SellerVideoAddActivity.class, null);
        Ui.click(add, R.id.layout_good_type);
        ((TextView) Ui.popup().findViewById(R.id.et_keyword)).setText("茶");
        Ui.click(Ui.popup().findViewById(R.id.sure));
        assertEquals("茶叶", Ui.text(add.getWindow().getDecorView(), R.id.tv_good_type));
    }

    /**
     * Fills in the cover, a recorded video, the title and the category at grid row 2 (茶叶). Saving
     * closes the form, and once its result is passed back the list must show the new title first.
     * The server must then hold the video with types '3' and uploaded paths for the cover, the
     * video and its first image.
     */
    @Test
    public void anAddedVideoIsUploadedPublishedAndListed() throws Exception {
        SellerVideoListActivity screen = Ui.launch(SellerVideoListActivity.class, null);
        Ui.click(screen, R.id.layout_add);
        SellerVideoAddActivity add = Ui.open(screen, SellerVideoAddActivity.class);
        pickCover(add);
        recordVideo(add);
        Ui.type(add, R.id.et_good_title, "新采的茶");
        Ui.click(add, R.id.layout_good_type);
        RecyclerView types = Ui.popup().findViewById(R.id.gridview);
        Ui.click(Ui.row(types, 2));
        Ui.click(Ui.popup().findViewById(R.id.sure));
        assertEquals("茶叶", Ui.text(add.getWindow().getDecorView(), R.id.tv_good_type));
        Ui.click(add, R.id.bt_save);
        TestServers.waitUntil(add::isFinishing);
        Ui.returnResult(screen, add);

        RecyclerView list = list(screen);
        TestServers.waitUntil(() -> list.getAdapter().getItemCount() > 1
                && Ui.text(Ui.row(list, 0), R.id.video_title).equals("新采的茶"));
        VideoBean added = videos(0, "").get(0);
        assertEquals("3", added.getTypes());
        assertTrue(added.getImg().startsWith("/cuncuntong/video_pic/"));
        assertTrue(added.getUrl().startsWith("/cuncuntong/video_mp4/"));
        assertTrue(added.getFirst_img().startsWith("/cuncuntong/video_first_img/"));
    }

    /**
     * With invalid image data disallowed, the three-byte file cannot decode, so picking it must
     * toast the picture failure and leave no dialog showing. PhotoSelectContainer is cleared
     * before the real cover is picked. The recorded video is then deleted and replaced by one
     * chosen in EditorMediaActivity. After saving, the child must head both the screen list and
     * the server's type 2 list for the parent's id.
     */
    @Test
    public void anAddedChildVideoIsListedUnderItsVideo() throws Exception {
        VideoBean parent = videos(0, "").get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SellerChildVideoListActivity.class).putExtra("bean", parent);
        SellerChildVideoListActivity screen = Ui.launch(SellerChildVideoListActivity.class, intent);
        Ui.click(screen, R.id.layout_add);
        SellerChildVideoAddActivity add = Ui.open(screen, SellerChildVideoAddActivity.class);
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        Ui.click(add, R.id.layout_add_pic);
        Ui.click(Ui.popup().findViewById(R.id.tv_photo));
        File notAPicture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.jpg");
        Files.write(notAPicture.toPath(), new byte[]{1, 2, 3});
        PhotoSelectContainer.add(notAPicture.getPath());
        Ui.answer(add, Activity.RESULT_OK, null);
        TestServers.waitUntil(() -> "选择图片失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        PhotoSelectContainer.clear();
        pickCover(add);
        recordVideo(add);
        Ui.click(add, R.id.iv_video_delete);
        Ui.confirm();
        DeviceMedia.list(DeviceMedia.video("device.mp4"));
        Ui.click(add, R.id.layout_add_video);
        Ui.click(Ui.popup().findViewById(R.id.tv_select_video));
        EditorMediaActivity editor = Ui.open(add, EditorMediaActivity.class);
        Ui.click(Ui.findText(editor.getWindow().getDecorView(), DeviceMedia.video("device.mp4")));
        Ui.returnResult(add, editor);
        Ui.type(add, R.id.et_good_title, "采摘过程");
        Ui.click(add, R.id.bt_save);
        TestServers.waitUntil(add::isFinishing);
        Ui.returnResult(screen, add);

        RecyclerView list = list(screen);
        TestServers.waitUntil(() -> list.getAdapter().getItemCount() > 1
                && Ui.text(Ui.row(list, 0), R.id.video_title).equals("采摘过程"));
        assertEquals("采摘过程", videos(2, parent.getId()).get(0).getTitle());
    }

    /**
     * The combined list starts with two rows, and an offline load-more is made first. The add
     * screen opened from it hides the category row, so only the cover, video and title are filled.
     * The saved video must then head the screen list and the server's type 1 list.
     */
    @Test
    public void anAddedCombinedVideoIsListed() throws Exception {
        SellerZongheListActivity screen = Ui.launch(SellerZongheListActivity.class, null);
        TestServers.waitUntil(() -> list(screen).getAdapter().getItemCount() == 2);
        Ui.row(list(screen), 1);
        TestServers.goOffline();
        Ui.dragUp(screen.findViewById(R.id.rl_circle_refresh));
        TestServers.waitUntil(() -> notLoadingMore(screen));
        TestServers.goOnline(api);
        Ui.click(screen, R.id.layout_add);
        SellerVideoAddActivity add = Ui.open(screen, SellerVideoAddActivity.class);
        assertEquals(View.GONE, add.findViewById(R.id.layout_good_type).getVisibility());
        pickCover(add);
        recordVideo(add);
        Ui.type(add, R.id.et_good_title, "农场一日");
        Ui.click(add, R.id.bt_save);
        TestServers.waitUntil(add::isFinishing);
        Ui.returnResult(screen, add);

        RecyclerView list = list(screen);
        TestServers.waitUntil(() -> list.getAdapter().getItemCount() > 0
                && Ui.text(Ui.row(list, 0), R.id.video_title).equals("农场一日"));
        assertEquals("农场一日", videos(1, "").get(0).getTitle());
    }

    /**
     * On the form, 2 斤 5 两 is 2.5 斤 at 10 两 to the 斤, so a price of 45 must show 18.00 per 斤 (45 /
     * 2.5). The 斤 field is then cleared, so the good saves as 0斤5两. It must appear in row 2 as
     * awaiting review, and the server must give a sell price of 45 and a weight price of 90.00 (45
     * / 0.5).
     */
    @Test
    public void aGoodIsAddedAndListedUnderItsVideo() throws Exception {
        VideoBean video = new VideoBean();
        video.setId("101");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SellerGoodListActivity.class).putExtra("bean", video);
        SellerGoodListActivity screen = Ui.launch(SellerGoodListActivity.class, intent);
        RecyclerView list = list(screen);
        TestServers.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        Ui.click(screen, R.id.layout_add);
        SellerGoodAddActivity add = Ui.open(screen, SellerGoodAddActivity.class);
        pickCover(add);
        Ui.type(add, R.id.et_good_title, "土鸡蛋");
        Ui.type(add, R.id.et_good_unit, "盒");
        Ui.type(add, R.id.et_good_jin, "2");
        Ui.type(add, R.id.et_good_liang, "5");
        Ui.type(add, R.id.et_good_price, "45");
        assertEquals("18.00", Ui.text(add.getWindow().getDecorView(), R.id.tv_good_jin_price));
        Ui.type(add, R.id.et_good_jin, "");
        Ui.type(add, R.id.et_good_comment, "散养");
        Ui.click(add, R.id.bt_save);
        TestServers.waitUntil(add::isFinishing);
        Ui.returnResult(screen, add);

        TestServers.waitUntil(() -> list.getAdapter().getItemCount() == 3);
        View row = Ui.row(list, 2);
        assertEquals("土鸡蛋", Ui.text(row, R.id.good_name));
        assertEquals("0斤5两", Ui.text(row, R.id.good_weight));
        assertEquals("待审核", Ui.text(row, R.id.tv_statu));
        Result<List<GoodInfoBean>> goods = new Result<>();
        HttpUtils.getGoodsInfo(0, Contant.userBean.getUid(), video.getId(), goods);
        assertEquals("45", goods.await().get(2).getSell_price());
        assertEquals("90.00", goods.value.get(2).getWeight_price());
    }

    /**
     * Help videos come as one full page of PAGE_SIZE rows with no extra row, and a drag up brings
     * the count to 12. Row 0 must open its video through an ACTION_VIEW intent. An offline refresh
     * must end, and a load-more made online afterwards must leave the count at 12.
     */
    @Test
    public void helpVideosPageAndPlay() throws Exception {
        HelpVideoListActivity screen = Ui.launch(HelpVideoListActivity.class, null);
        RecyclerView list = list(screen);
        TestServers.waitUntil(() -> list.getAdapter().getItemCount() == ApiServer.PAGE_SIZE);
        Ui.row(list, ApiServer.PAGE_SIZE - 1);
        Ui.dragUp(screen.findViewById(R.id.rl_circle_refresh));
        TestServers.waitUntil(() -> list.getAdapter().getItemCount() == 12);
        Ui.click(Ui.row(list, 0));
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("http://videos.example/help/1.mp4", play.getDataString());

        TestServers.goOffline();
        Ui.dragDown(screen.findViewById(R.id.rl_circle_refresh));
        TestServers.waitUntil(() -> notRefreshing(screen));
        TestServers.goOnline(api);
        Ui.row(list, 11);
        Ui.dragUp(screen.findViewById(R.id.rl_circle_refresh));
        TestServers.waitUntil(() -> notLoadingMore(screen));
        assertEquals(12, list.getAdapter().getItemCount());
    }

    /**
     * The first music entry downloads to the SD card path named by the MD5 of its url plus .mp3,
     * which must not exist beforehand. In row 0 the name must sit below the image. Picking that
     * row must finish with RESULT_OK and a file byte-for-byte equal to the one under stubs/files
     * for that url. The returned AudioEntry must carry the downloaded path and the duration and
     * title registered above.
     */
    @Test
    public void aPickedPieceOfMusicIsDownloadedAndComesBackAsAudio() throws Exception {
        Result<List<VoiceBean>> music = new Result<>();
        HttpUtils.getVoiceList(music);
        VoiceBean first = music.await().get(0);
        File downloaded = new File(SDCardUtil.getInstance().getFilePath() + MD5Utils.stringToMD5(first.getUrl()) + ".mp3");
        assertFalse(downloaded.exists());
        // Robolectric's media reader reads no file: the host gives the downloaded file's metadata.
        ShadowMediaMetadataRetriever.addMetadata(downloaded.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "1008");
        ShadowMediaMetadataRetriever.addMetadata(downloaded.getPath(), MediaMetadataRetriever.METADATA_KEY_TITLE, "田园清晨");

        SellerAudioListActivity screen = Ui.launch(SellerAudioListActivity.class, null);
        RecyclerView list = list(screen);
        TestServers.waitUntil(() -> list.getAdapter().getItemCount() == 3);
        View row = Ui.row(list, 0);
        assertTrue(row.findViewById(R.id.tv_audio_name).getTop() >= row.findViewById(R.id.iv_image).getBottom());
        Ui.click(row);
        TestServers.waitUntil(screen::isFinishing);
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs", "files", first.getUrl())), Files.readAllBytes(downloaded.toPath()));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        AudioEntry audio = (AudioEntry) shadowOf(screen).getResultIntent().getSerializableExtra("audio");
        assertEquals(downloaded.getPath(), audio.getFileUrl());
        assertEquals(1008, audio.getDuration());
        assertEquals("田园清晨", audio.getFileName());
    }

    /**
     * With storage mounted, the grid lists an unreadable three-byte file and a DeviceMedia video.
     * Picking the first must toast the compression failure, leave no dialog showing and keep the
     * screen open. Picking the second must finish with RESULT_OK, the video path as videoUrl and a
     * non-empty thumbnail file as imgUrl.
     */
    @Test
    public void aPickedDeviceVideoComesBackWithItsThumbnail() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String video = DeviceMedia.video("holiday.mp4");
        File unreadable = new File(RuntimeEnvironment.getApplication().getCacheDir(), "unreadable.mp4");
        Files.write(unreadable.toPath(), new byte[]{1, 2, 3});
        DeviceMedia.list(unreadable.getPath(), video);
        VideoSelectActivity screen = Ui.launch(VideoSelectActivity.class, null);
        RecyclerView grid = screen.findViewById(R.id.rv_content);
        TestServers.waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2);
        Ui.click(Ui.row(grid, 0));
        TestServers.waitUntil(() -> "视频压缩失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.isFinishing());
        Ui.click(Ui.row(grid, 1));
        TestServers.waitUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(video, result.getStringExtra("videoUrl"));
        assertTrue(new File(result.getStringExtra("imgUrl")).length() > 0);
    }
}
