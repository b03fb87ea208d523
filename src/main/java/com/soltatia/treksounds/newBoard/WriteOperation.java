/*
 * Declares an empty public class with no fields or methods.
 */
package com.soltatia.treksounds.newBoard;

public class WriteOperation
{
}
