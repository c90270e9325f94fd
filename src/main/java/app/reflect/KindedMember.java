/*
 * Joins Annotated and CategoryClickListener and declares no members of its own.
 */
package app.reflect;

public abstract interface KindedMember extends Annotated, CategoryClickListener
{
}
