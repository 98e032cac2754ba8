/*
 * Holds integer IDs for this package's animation resources, one constant per animation. The class
 * only stores values and has no behaviour; other code reads the fields statically.
 */
package cn.ralrotra.client2966092;

/**
 * Each field is a compile-time constant, so code that reads one has the number copied in when it
 * is built; changing a value here means those callers must also be rebuilt.
 */
public final class R$anim {
	/** Enter and Exit animations for any Activities */
	public static final int activity_close_enter = 2130968576;
	/**
	 * The values form one unbroken run that rises by one per field in name order. For example,
	 * activity_close_enter is 2130968576, so this field is 2130968577.
	 */
	public static final int activity_close_exit = 2130968577;
	public static final int activity_open_enter = 2130968578;
	public static final int activity_open_exit = 2130968579;
	public static final int anim_enter_h = 2130968580;
	public static final int anim_enter_v = 2130968581;
	public static final int anim_exit_h = 2130968582;
	public static final int anim_exit_v = 2130968583;
	public static final int disappear = 2130968584;
	/**
	 * The grow_from_ and shrink_from_ fields come in matching sets of six names, from 2130968585
	 * to 2130968590 and from 2130968603 to 2130968608.
	 */
	public static final int grow_from_bottom = 2130968585;
	public static final int grow_from_bottomleft_to_topright = 2130968586;
	public static final int grow_from_bottomright_to_topleft = 2130968587;
	public static final int grow_from_top = 2130968588;
	public static final int grow_from_topleft_to_bottomright = 2130968589;
	public static final int grow_from_topright_to_bottomleft = 2130968590;
	public static final int movedown = 2130968591;
	public static final int progress_large_loading = 2130968592;
	public static final int progress_update_loading = 2130968593;
	public static final int pump_bottom = 2130968594;
	public static final int pump_top = 2130968595;
	public static final int rail = 2130968596;
	public static final int shake_hand = 2130968597;
	public static final int shake_move = 2130968598;
	public static final int shop_menu_enter = 2130968599;
	public static final int shop_menu_exit = 2130968600;
	public static final int shop_select_image = 2130968601;
	public static final int shop_unselect_image = 2130968602;
	public static final int shrink_from_bottom = 2130968603;
	public static final int shrink_from_bottomleft_to_topright = 2130968604;
	public static final int shrink_from_bottomright_to_topleft = 2130968605;
	public static final int shrink_from_top = 2130968606;
	public static final int shrink_from_topleft_to_bottomright = 2130968607;
	public static final int shrink_from_topright_to_bottomleft = 2130968608;
	public static final int slide_up_left = 2130968609;
	public static final int slide_up_right = 2130968610;
	/**
	 * The umspay_ group carries on the same run. It starts right after slide_up_right's 2130968610
	 * and ends at 2130968624 with umspay_slide_up_in1, the highest value in the class.
	 */
	public static final int umspay_alpha = 2130968611;
	public static final int umspay_alpha_translate = 2130968612;
	public static final int umspay_alpha_translate_station1 = 2130968613;
	public static final int umspay_alpha_translate_station2 = 2130968614;
	public static final int umspay_alpha_translatetwo = 2130968615;
	public static final int umspay_alphatwo = 2130968616;
	public static final int umspay_push_left_in = 2130968617;
	public static final int umspay_push_left_out = 2130968618;
	public static final int umspay_push_up_in = 2130968619;
	public static final int umspay_push_up_out = 2130968620;
	public static final int umspay_slide_down_out = 2130968621;
	public static final int umspay_slide_down_out1 = 2130968622;
	public static final int umspay_slide_up_in = 2130968623;
	public static final int umspay_slide_up_in1 = 2130968624;
}
