package org.cocos2dx.libPluginPlatform;

public final class R {
	public static final class layout {
		public static final int bpush_download_progress=0x7f030001;
		public static final int bpush_media_list=0x7f030002;
		public static final int bpush_media_list_item=0x7f030003;
		public static final int notification_custom_builder=0x7f030004;
		public static final int app_upgrade_notification=0x7f030000;
	}
	
	public static final class drawable {
		public static final int bpush_gray_logo=0x7f020000;
		public static final int bpush_list_item_bg=0x7f020001;
		public static final int bpush_message_prompt=0x7f020002;
		public static final int bpush_return_btn=0x7f020003;
		public static final int bpush_top_bg=0x7f020004;
		public static final int icon=0x7f020005;
		public static final int simple_notification_icon=0x7f02001a;
	}
	
	public static final class id {
		public static final int bpush_progress_percent=0x7f070004;
		public static final int bpush_progress_title=0x7f070005;
		public static final int bpush_progress_text=0x7f070006;
		public static final int bpush_download_progress=0x7f070007;
		public static final int bpush_media_list_return_btn=0x7f070008;
		public static final int bpush_media_none_layout=0x7f070009;
		public static final int bpush_type_listview=0x7f07000a;
		public static final int bpush_media_list_img=0x7f07000b;
		public static final int bpush_media_list_title=0x7f07000c;
		public static final int bpush_media_list_from_text=0x7f07000d;
		public static final int bpush_media_list_time_text=0x7f07000e;
		public static final int notification_icon=0x7f07000f;
		public static final int notification_title=0x7f070010;
		public static final int notification_text=0x7f070011;
		public static final int notification_time=0x7f070012;
		public static final int app_upgrade_progresstext=0x7f070000;
		public static final int app_upgrade_progressblock=0x7f070001;
		public static final int app_upgrade_progressbar=0x7f070002;
		public static final int bpush_download_icon=0x7f070003;
	}
	
	public static final class string {
		public static final int app_name=0x7f060020;
	}
}
