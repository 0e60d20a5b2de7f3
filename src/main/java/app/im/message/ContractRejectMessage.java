/*
 * Adds no fields or behaviour. The class type alone marks a rejection, and all parsing happens in
 * the ContractMessage constructor.
 */
package app.im.message;

/**
 * A contract request was rejected; name is the applicant's name from message_extern, parsed as
 * in ContractMessage.
 */
public class ContractRejectMessage extends ContractMessage {

    public ContractRejectMessage(String jsonStr) {
        super(jsonStr);
    }
}
