package tech.elrovik.com.elevatorinspectsz.bean;

/**
 * Reply to a change of the user's own details; the list holds the updated profile.
 */
public class PersonalUpdataBean extends Result<PersonalBean> {
}
