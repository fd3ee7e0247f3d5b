/*
 * SCDLDiff subtype with no own state, created by ModelChangeFactory for element adds and deletes.
 */
package net.dalvavo.scdl.compare;

public class ModelChange extends SCDLDiff {
}
