/*
 * Narrows Invocable to value declarations without adding any members.
 */
package app.reflect;

public abstract interface ValueDeclaration extends Invocable
{
}
