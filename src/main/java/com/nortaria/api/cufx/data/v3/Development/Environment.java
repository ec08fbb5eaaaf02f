/*
 * Maps each environment constant to its exact text form and back; fromValue scans the constants in
 * order and throws IllegalArgumentException for unmatched text, null included.
 */
package com.nortaria.api.cufx.data.v3.Development;

public enum Environment
{

    DEVELOPMENT( "Development" ), UAT( "UAT" ), TRAINING( "Training" ), QA( "QA" ), PRODUCTION( "Production" );
    private final String value;

    Environment( String v )
    {
        value = v;
    }

    public String value()
    {
        return value;
    }

    public static Environment fromValue( String v )
    {
        for( Environment c : Environment.values() )
        {
            // Comparison is exact and case-sensitive, so "uat" or "Production " matches nothing.
            if( c.value.equals( v ) )
            {
                return c;
            }
            
        }
        throw new IllegalArgumentException( v );
    }

}
