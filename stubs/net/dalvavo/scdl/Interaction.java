// Stand-in for the maker's SCDL Interaction.
package net.dalvavo.scdl;

public class Interaction extends SCDLModelElement {
}
