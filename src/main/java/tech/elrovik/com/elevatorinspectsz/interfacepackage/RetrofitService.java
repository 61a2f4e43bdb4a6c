/*
 * Empty interface that declares no request methods.
 */
package tech.elrovik.com.elevatorinspectsz.interfacepackage;

public interface RetrofitService {

}
