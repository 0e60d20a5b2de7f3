// Stand-in for SVGAPlayer-Android (not served): a parsed animation; the stand-in parser reads the
// file and decodes no frames.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}
