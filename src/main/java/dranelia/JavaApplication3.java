/*
 * An entry point whose main method does nothing and returns at once.
 */
package dranelia;

public class JavaApplication3 
{
    public static void main(String[] args) 
    {
    }
}
