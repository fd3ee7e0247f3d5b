/*
 * SCDLDiff subtype with no state of its own; its class alone marks it.
 */
package net.dalvavo.scdl.compare;

public class FeatureChange extends SCDLDiff {
}
