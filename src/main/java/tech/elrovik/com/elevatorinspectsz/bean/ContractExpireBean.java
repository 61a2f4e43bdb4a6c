package tech.elrovik.com.elevatorinspectsz.bean;

/**
 * One row of the contract-expiry list (ContractExpireAdapter); the adapter reads no field of it.
 */
public class ContractExpireBean {
}
