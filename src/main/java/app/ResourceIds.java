/*
 * Holds fixed int values grouped into seven nested holder classes, each a set of public static
 * final fields with no behaviour. Callers read them as ResourceIds.Group.field. None of the
 * classes can be instantiated, because every constructor is private. Most fields are compile-time
 * constants that javac copies into each calling class, so a changed value reaches a caller only
 * after that caller is recompiled. string_upper_C and string_upper_D are the exceptions, and are
 * read from StringIds at run time.
 */
package app;

public final class ResourceIds {
    /**
     * Private so the class serves only as a namespace; nothing in this file creates an instance.
     */
    private ResourceIds() {}

    /**
     * Within each group, values rise in declaration order, and each group's values lie above the
     * previous group's: for example, dimen_i 2131100254 sits below anim_a 2131165446. No value in
     * this file repeats, and keeping that order makes a duplicate easy to spot.
     */
    public static final class DimenIds {
        public static final int dimen_a = 2131100103;
        public static final int dimen_b = 2131100104;
        public static final int dimen_c = 2131100105;
        /**
         * The run breaks here, jumping from 2131100105 to 2131100249, so a field's value cannot be
         * found by adding one to its neighbour's.
         */
        public static final int dimen_d = 2131100249;
        public static final int dimen_e = 2131100250;
        public static final int dimen_f = 2131100251;
        public static final int dimen_g = 2131100252;
        public static final int dimen_h = 2131100253;
        public static final int dimen_i = 2131100254;

        private DimenIds() {}
    }

    public static final class AnimIds {
        public static final int anim_a = 2131165446;
        public static final int anim_b = 2131165447;
        public static final int anim_c = 2131165448;
        public static final int anim_d = 2131165449;
        public static final int anim_e = 2131165450;

        private AnimIds() {}
    }

    public static final class ColorIds {
        public static final int color_a = 2131231366;
        public static final int color_b = 2131231367;
        public static final int color_c = 2131231368;
        public static final int color_d = 2131231369;
        public static final int color_e = 2131231370;
        public static final int color_f = 2131231371;

        private ColorIds() {}
    }

    public static final class IdIds {
        public static final int id_a = 2131296316;
        public static final int id_b = 2131296339;
        public static final int id_c = 2131296358;
        public static final int id_d = 2131296409;
        public static final int id_e = 2131296410;
        public static final int id_f = 2131296440;
        public static final int id_g = 2131296441;
        public static final int id_h = 2131296464;
        public static final int id_i = 2131296469;
        public static final int id_j = 2131296480;
        public static final int id_k = 2131296641;
        public static final int id_l = 2131296642;
        public static final int id_m = 2131296643;
        /**
         * Another break, from id_m 2131296643 to 2131297344, so positions in this list do not map
         * to fixed offsets.
         */
        public static final int id_n = 2131297344;
        public static final int id_o = 2131297345;
        public static final int id_p = 2131297558;
        public static final int id_q = 2131297587;
        public static final int id_r = 2131297722;
        public static final int id_s = 2131297723;
        public static final int id_t = 2131297724;
        public static final int id_u = 2131298265;
        public static final int id_v = 2131298266;

        private IdIds() {}
    }

    public static final class LayoutIds {
        public static final int layout_a = 2131492914;
        public static final int layout_b = 2131493101;
        public static final int layout_c = 2131493374;
        public static final int layout_d = 2131493375;

        private LayoutIds() {}
    }

    public static final class StringIds {
        public static final int string_a = 2131755099;
        public static final int string_b = 2131755310;
        public static final int string_c = 2131755311;
        public static final int string_d = 2131755312;
        public static final int string_e = 2131755313;
        public static final int string_f = 2131755314;
        public static final int string_g = 2131755315;
        public static final int string_h = 2131755316;
        public static final int string_i = 2131755317;
        public static final int string_j = 2131755318;
        public static final int string_k = 2131755319;
        public static final int string_l = 2131755320;
        public static final int string_m = 2131755321;
        public static final int string_n = 2131755322;
        public static final int string_o = 2131755323;
        public static final int string_p = 2131755324;
        public static final int string_q = 2131755325;
        public static final int string_r = 2131755326;
        public static final int string_s = 2131755327;
        public static final int string_t = 2131755328;
        public static final int string_u = 2131755329;
        /**
         * Skips three numbers after string_u 2131755329, so string_v does not continue the run by
         * one.
         */
        public static final int string_v = 2131755333;
        public static final int string_w = 2131755334;
        public static final int string_x = 2131755335;
        public static final int string_y = 2131755336;
        public static final int string_z = 2131755337;
        public static final int string_upper_A = 2131755338;
        public static final int string_upper_B = 2131755339;
        /**
         * Declared blank final and set by the static block below, so reading it triggers StringIds
         * initialization, unlike its constant siblings. It also cannot serve as a switch case
         * label or an annotation value.
         */
        public static final int string_upper_C;
        public static final int string_upper_D;
        /**
         * Resumes at 2131755977, above the block-assigned 2131755531 and 2131755532, so ascending
         * order holds across the static-block fields as well.
         */
        public static final int string_upper_E = 2131755977;
        public static final int string_upper_F = 2131755978;
        public static final int string_upper_G = 2131755979;
        public static final int string_upper_H = 2131755980;
        public static final int string_upper_I = 2131755981;
        public static final int string_upper_J = 2131755982;
        public static final int string_upper_K = 2131755983;
        public static final int string_upper_L = 2131755984;
        public static final int string_upper_M = 2131755985;
        public static final int string_upper_N = 2131755986;
        public static final int string_upper_O = 2131755987;
        public static final int string_upper_P = 2131755988;
        public static final int string_upper_Q = 2131755989;
        public static final int string_upper_R = 2131755990;
        public static final int string_upper_S = 2131755991;
        public static final int string_upper_T = 2131755992;
        public static final int string_upper_U = 2131755993;
        public static final int string_upper_V = 2131755994;
        public static final int string_upper_W = 2131755995;
        public static final int string_upper_X = 2131755996;
        public static final int string_upper_Y = 2131755997;
        public static final int string_upper_Z = 2131755998;
        public static final int string_a0 = 2131755999;
        public static final int string_b0 = 2131756000;

        // Assigned at class initialization, so these are not compile-time constants.
        static {
            // Each blank final must be assigned exactly once in this block; removing or repeating
            // either assignment fails compilation.
            string_upper_C = 2131755531;
            string_upper_D = 2131755532;
        }

        private StringIds() {}
    }

    public static final class StyleIds {
        /**
         * The only member of its group and the highest value in the file.
         */
        public static final int style_a = 2131821084;

        private StyleIds() {}
    }
}
