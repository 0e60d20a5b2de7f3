// Stand-in for libpag's PAGComposition (native, cannot run here): what a PAGView plays.
package org.libpag;

public class PAGComposition {
}
