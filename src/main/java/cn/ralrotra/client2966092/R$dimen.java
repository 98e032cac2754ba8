/*
 * Holds integer IDs for this package's dimension resources, such as paddings, margins, text sizes,
 * row heights and bar heights. The fields are listed by name, but their values follow a different
 * order, so nearby names often hold far-apart numbers. Only values are stored and no code runs.
 */
package cn.ralrotra.client2966092;

/**
 * Like the other ID classes, every field is a compile-time constant that is copied into the code
 * that reads it, so a changed value needs those readers rebuilt.
 */
public final class R$dimen {
	/**
	 * These two names start with capital letters, which sort before lowercase, so they are listed
	 * first. Yet their values, 2131296308 and 2131296309, are the two highest in the class.
	 */
	public static final int GridViewWidth = 2131296308;
	public static final int TopLoadingPaddingTop = 2131296309;
	/** 底部tab图标上面的文字的大小 */
	public static final int bottom_tab_font_size = 2131296260;
	/** 底部tab图标底部到framebg底部的距离 */
	public static final int bottom_tab_padding_drawable = 2131296262;
	/** 底部tab图标顶部到framebg顶部的距离 */
	public static final int bottom_tab_padding_up = 2131296261;
	/** 普通按钮的高度 */
	public static final int button_height = 2131296259;
	/**
	 * list_height is 2131296306, and records_row_height (2131296307) and GridViewWidth
	 * (2131296308) follow it in value, not in listing.
	 */
	public static final int list_height = 2131296306;
	/** 80px像素的边界宽度 */
	public static final int margin_eighty = 2131296290;
	/** 90px像素的边界宽度 */
	public static final int margin_ninety = 2131296291;
	/** 107px像素的边界宽度 */
	public static final int margin_one_hundred_seven = 2131296292;
	/** 120px像素的边界宽度 */
	public static final int margin_one_twenty = 2131296293;
	/** 70px像素的边界宽度 */
	public static final int margin_seventy = 2131296289;
	/** 60px像素的边界宽度 */
	public static final int margin_sixty = 2131296288;
	/** 10px像素的边界宽度 */
	public static final int margin_ten = 2131296285;
	/** 30px像素的边界宽度 */
	public static final int margin_thirty = 2131296287;
	/** 20px像素的边界宽度 */
	public static final int margin_twenty = 2131296286;
	/** 8px像素的边界 */
	public static final int padding_eight = 2131296272;
	/** 18px像素的边界宽度 */
	public static final int padding_eighteen = 2131296278;
	/** 50px像素的边界宽度 */
	public static final int padding_fifty = 2131296284;
	/** 5px像素的内边界宽度 */
	public static final int padding_five = 2131296269;
	/** 40px像素的边界宽度 */
	public static final int padding_forty = 2131296283;
	/** 4px像素的内边界宽度 */
	public static final int padding_four = 2131296268;
	/** 14px像素的边界宽度 */
	public static final int padding_fourteen = 2131296276;
	/** 图片的大内边界宽度 */
	public static final int padding_large = 2131296258;
	/** 图片的中内边界宽度 */
	public static final int padding_medium = 2131296257;
	/** 9px像素的边界 */
	public static final int padding_nine = 2131296273;
	/** 1px像素的外边界宽度 */
	public static final int padding_one = 2131296265;
	/** 7px像素的边界 */
	public static final int padding_seven = 2131296271;
	/** 6px像素的内边界宽度 */
	public static final int padding_six = 2131296270;
	/** 16px像素的边界宽度 */
	public static final int padding_sixteen = 2131296277;
	/** 图片的小内边界宽度 */
	public static final int padding_small = 2131296256;
	/** 10px像素边界宽度 */
	public static final int padding_ten = 2131296274;
	/** 30px像素的边界宽度 */
	public static final int padding_thirty = 2131296281;
	/** 36px像素的边界宽度 */
	public static final int padding_thirty_six = 2131296282;
	/** 3px像素的内边界宽度 */
	public static final int padding_three = 2131296267;
	/** 12px像素的边界宽度 */
	public static final int padding_twelve = 2131296275;
	/** 20px像素的边界宽度 */
	public static final int padding_twenty = 2131296279;
	/** 26px像素的边界宽度 */
	public static final int padding_twenty_six = 2131296280;
	/** 2px像素的外边界宽度 */
	public static final int padding_two = 2131296266;
	/** 0px像素的外边界宽度 */
	public static final int padding_zero = 2131296264;
	/**
	 * records_row_height sits one above list_height in value, even though the whole text size
	 * block is listed between them.
	 */
	public static final int records_row_height = 2131296307;
	/**
	 * The twelve textsize_ fields together fill the unbroken range 2131296294 to 2131296305.
	 * textsize_thirty takes the lowest value and this field takes the highest.
	 */
	public static final int textsize_eight = 2131296305;
	public static final int textsize_eighteen = 2131296298;
	public static final int textsize_fifteen = 2131296301;
	public static final int textsize_fourteen = 2131296302;
	public static final int textsize_seventeen = 2131296299;
	public static final int textsize_sixteen = 2131296300;
	public static final int textsize_ten = 2131296304;
	/** 30px像素字宽度 */
	public static final int textsize_thirty = 2131296294;
	public static final int textsize_twelve = 2131296303;
	public static final int textsize_twenty = 2131296296;
	public static final int textsize_twenty_five = 2131296295;
	public static final int textsize_twenty_two = 2131296297;
	/** 底部tab图标高度 */
	public static final int toolbar_height = 2131296263;
}
