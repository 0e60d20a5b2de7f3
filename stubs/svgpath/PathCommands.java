// Stand-in for SVGAPlayer's SVGAPath valid-method set (com.opensource.svgaplayer; the library is
// not served): the SVG path commands svgpath.SvgPath knows.
package svgpath;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class PathCommands {

    private static final Set<String> COMMANDS = new HashSet<>(Arrays.asList(
            "M", "L", "H", "V", "C", "S", "Q", "R", "A", "Z",
            "m", "l", "h", "v", "c", "s", "q", "r", "a", "z"));

    public static Set<String> getCommands() {
        return COMMANDS;
    }
}
