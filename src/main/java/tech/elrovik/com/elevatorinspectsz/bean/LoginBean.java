/*
 * The profile comes through the inherited list; id is a separate int beside it, and it is 0 until
 * filled.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

/**
 * Reply of the login (/app/loginencrypt): the signed-in person's profile in list. id 1 lets the
 * login through whatever the code says.
 */
public class LoginBean extends Result<PersonalBean> {

    private int id;

    public int getId() {
        return id;
    }
}
