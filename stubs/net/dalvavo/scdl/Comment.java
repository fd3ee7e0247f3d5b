// Stand-in for the maker's SCDL Comment.
package net.dalvavo.scdl;

public class Comment extends SCDLModelElement {
}
