package cn.ralrotra.client2966092;

/**
 * Custom attribute IDs. They follow declaration order rather than name order, so border_thickness,
 * listed last, holds the lowest value, 2130771968.
 */
public final class R$attr {
	public static final int border_inside_color = 2130771969;
	public static final int border_outside_color = 2130771970;
	public static final int border_thickness = 2130771968;
}
