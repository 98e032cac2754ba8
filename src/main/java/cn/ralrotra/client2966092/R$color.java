package cn.ralrotra.client2966092;

/**
 * Color resource IDs. The int is only a handle, not an ARGB value, so resolve it with
 * Resources.getColor before drawing. Passing the ID straight to setBackgroundColor or setTextColor
 * paints an unrelated color.
 */
public final class R$color {
	/** 菜单栏的背景色 */
	public static final int BGmenubar = 2131230764;
	/** 第一个列表颜色 */
	public static final int CustomListColor1 = 2131230817;
	public static final int CustomListColor2 = 2131230818;
	public static final int CustomListColor3 = 2131230819;
	/** 这个颜色分 一般只用在店铺模块 */
	public static final int ShopBackgroundColor = 2131230746;
	/** 按钮背景色(蓝色) */
	public static final int ShopBlueButtonColor_down = 2131230725;
	/** 店铺模块透明的蓝色按钮背景色 */
	public static final int ShopBlueButtonColor_transparent_down = 2131230733;
	public static final int ShopBlueButtonColor_transparent_up = 2131230732;
	public static final int ShopBlueButtonColor_up = 2131230724;
	/** 按钮被禁用色 */
	public static final int ShopButtonColor_disable = 2131230730;
	/** 店铺模块透明的按钮被禁用色 */
	public static final int ShopButtonColor_transparent_disable = 2131230734;
	/** 评论点击删除颜色 */
	public static final int ShopCommentDelete = 2131230751;
	/** 店铺模块深色 */
	public static final int ShopDarkColor = 2131230750;
	/** 店铺日期色 */
	public static final int ShopDateColor = 2131230747;
	/** 店铺模块 商品折扣背景颜色 */
	public static final int ShopDiscountBGColor = 2131230754;
	public static final int ShopDiscountBGFrameColor = 2131230755;
	public static final int ShopDiscountTxtColor = 2131230753;
	/** 进入查看店铺颜色 */
	public static final int ShopEnter = 2131230752;
	/** 按钮背景色(灰色) */
	public static final int ShopGrayButtonColor_down = 2131230729;
	public static final int ShopGrayButtonColor_up = 2131230728;
	/** 详情中更多图片的背景颜色 */
	public static final int ShopMorePictureBackgroundColor = 2131230742;
	/** 店铺在字体默认颜色 */
	public static final int ShopDefaultFontColor = 2131230735;

	/** 店铺在提示字体颜色 */
	public static final int ShopNoticeFontColor = 2131230736;
	/** 商品的原价显示颜色 */
	public static final int ShopOrgPiceColor = 2131230739;

	/** 店主文本颜色 */
	public static final int ShopOwnerFontColor = 2131230748;
	/** 店主背景颜色 */
	public static final int ShopOwnerBackgroundColor = 2131230749;
	/** 商品的现价显示颜色 */
	public static final int ShopPriceColor = 2131230738;
	/** 按钮背景色(红色) */
	public static final int ShopRedButtonColor_down = 2131230727;
	public static final int ShopRedButtonColor_up = 2131230726;
	/** 分割线颜色参数 */
	public static final int ShopSeperateColor1 = 2131230743;

	public static final int ShopSeperateColor2 = 2131230744;
	public static final int ShopSeperateColor3 = 2131230745;
	/** 店主主页tab文本颜色 */
	public static final int ShopTabHeaderColor = 2131230740;
	/** 店主主页选中tab文本颜色 */
	public static final int ShopTabSelectedHeaderColor = 2131230741;
	/** 店铺的评论回复背景颜色 */
	public static final int ShopTagBackgroundColor = 2131230737;
	/** 店铺模块按钮文本色 */
	public static final int ShopTextColor = 2131230731;
	/**
	 * Do not derive one color ID from another by adding an offset. TabBGColor (2131230822) and
	 * TabBGColor_Current (2131230823) happen to be adjacent, but result_view (2131230802) is ten
	 * away from result_text (2131230792).
	 */
	public static final int TabBGColor = 2131230822;
	public static final int TabBGColor_Current = 2131230823;
	public static final int TabFontColor = 2131230824;
	public static final int TabFontColor_Current = 2131230825;
	/** 顶部圆圈loading提示的颜色 */
	public static final int TopLoadingTextColor = 2131230811;
	public static final int actioncolor_bg = 2131230778;
	public static final int actioncolor_frame = 2131230779;

	public static final int bg_webviewtoolbar = 2131230760;
	public static final int btnbgcolor = 2131230828;
	public static final int btnbgcolor_press = 2131230829;
	public static final int btncolor = 2131230830;
	public static final int btncolor_press = 2131230831;
	/** 二级标题颜色 */
	public static final int childclassifycolor = 2131230762;
	/** 内容区域背景色 */
	public static final int contentbg = 2131230808;
	public static final int contentbg2 = 2131230826;
	/** 内容字体颜色 */
	public static final int contentcolor = 2131230809;
	public static final int contentcolor2 = 2131230827;
	public static final int contents_text = 2131230784;
	public static final int detail_person_follow_down = 2131230775;
	public static final int detail_person_follow_up = 2131230774;
	public static final int detail_person_letter_down = 2131230777;
	public static final int detail_person_letter_up = 2131230776;
	/** 详情首页人名颜色 */
	public static final int detail_person_name = 2131230771;
	/** 详情首页编号颜色 */
	public static final int detail_person_number = 2131230772;
	public static final int detail_person_other = 2131230773;
	public static final int detail_shop_green_down = 2131230770;
	/** 详情界面文本框的颜色 */
	public static final int detail_shop_green_up = 2131230769;
	/** 商家详情界面按钮颜色(点击) */
	public static final int detail_shop_shopbutton_down = 2131230768;
	/** 商家详情界面按钮颜色 */
	public static final int detail_shop_shopbutton_up = 2131230767;
	public static final int encode_view = 2131230785;
	/** 分类标题颜色 */
	public static final int groupclassifycolor = 2131230763;
	public static final int help_button_view = 2131230786;
	public static final int help_view = 2131230787;
	/** 列表背景色1 */
	public static final int listcolor1 = 2131230812;
	/** 列表背景色2 */
	public static final int listcolor2 = 2131230813;
	/** 列表按下时的背景色 */
	public static final int listcolor_press = 2131230814;
	/** 列表宫格标题颜色 */
	public static final int listgridtitlecolor = 2131230720;
	/** 内容摘要颜色 */
	public static final int listsummarycolor = 2131230816;
	/** 内容标题颜色 */
	public static final int listtitlecolor = 2131230815;
	public static final int menuBgColorBottom = 2131230821;
	public static final int menuBgColorTop = 2131230820;
	public static final int menubarlinecolor1 = 2131230765;
	public static final int menubarlinecolor2 = 2131230766;
	public static final int menufontcolor = 2131230810;
	public static final int navitempressColor = 2131230756;
	/** nav text color */
	public static final int navitemunpressColor = 2131230757;
	public static final int option_bg = 2131230781;
	/**
	 * Declaration order here differs from ID order: option_frame is 2131230780 and option_bg is
	 * 2131230781, so list position says nothing about the value.
	 */
	public static final int option_frame = 2131230780;

	public static final int option_select = 2131230783;
	public static final int option_text = 2131230782;
	public static final int possible_result_points = 2131230788;
	public static final int result_image_border = 2131230789;
	public static final int result_minor_text = 2131230790;
	public static final int result_points = 2131230791;
	public static final int result_text = 2131230792;
	public static final int result_view = 2131230802;
	public static final int sbc_header_text = 2131230793;
	public static final int sbc_header_view = 2131230794;
	public static final int sbc_layout_view = 2131230796;
	public static final int sbc_list_item = 2131230795;
	public static final int sbc_page_number_text = 2131230797;
	public static final int sbc_snippet_text = 2131230798;
	/** 选中的二级标题颜色 */
	public static final int selectclassifycolor = 2131230761;
	public static final int shake_bg = 2131230721;

	public static final int share_text = 2131230799;

	public static final int status_text = 2131230801;
	public static final int status_view = 2131230800;
	/** 二级菜单，当前页面命令颜色 */
	public static final int submenuCurrentColor = 2131230758;
	/** 二级菜单，其他页面命令颜色 */
	public static final int submenuOtherColor = 2131230759;
	/**
	 * transparent and transparent_background are separate IDs, 2131230723 and 2131230722. They
	 * resolve independently even if both hold the same color.
	 */
	public static final int transparent = 2131230723;
	public static final int transparent_background = 2131230722;
	/**
	 * Each resource type has its own ID range: anims start at 2130968576 and colors at 2131230720.
	 * An umspay anim ID passed to getColor therefore does not give back one of these colors, even
	 * though the names share a prefix.
	 */
	public static final int umspay_text_color = 2131230807;
	public static final int umspay_transparent = 2131230806;
	public static final int viewfinder_frame = 2131230803;
	public static final int viewfinder_laser = 2131230804;
	public static final int viewfinder_mask = 2131230805;
}
