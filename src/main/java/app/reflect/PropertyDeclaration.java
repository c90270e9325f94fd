/*
 * Marks a value declaration that is also a PlayerHolder, adding nothing else.
 */
package app.reflect;

import holder.PlayerHolder;

public abstract interface PropertyDeclaration extends ValueDeclaration, PlayerHolder
{
}
