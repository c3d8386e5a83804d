/*
 * Fifteen int constants valued 2130903040 through 2130903054, one apart and rising in the
 * character order of their names; as compile-time constants they are copied into every class that
 * reads them.
 */
package app.drawable2;

public final class ArrayResources {
    public static final int WheelArrayDefault = 2130903040;
    public static final int WheelArrayWeek = 2130903041;
    public static final int branch_integer_array = 2130903042;
    public static final int branch_string_array = 2130903043;
    public static final int lunar_first_of_month = 2130903044;
    public static final int lunar_str = 2130903045;
    public static final int month_string_array = 2130903046;
    public static final int solar_festival = 2130903047;
    public static final int solar_term = 2130903048;
    public static final int special_festivals = 2130903049;
    public static final int tradition_festival = 2130903050;
    public static final int trunk_integer_array = 2130903051;
    public static final int trunk_string_array = 2130903052;
    public static final int week_string_array = 2130903053;
    /**
     * Top value 2130903054 is below the lowest value in LayoutResources, 2131492864, so the two
     * classes share no value.
     */
    public static final int year_view_week_string_array = 2130903054;
}
