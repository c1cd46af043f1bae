/*
 * Turns a ZXing ParsedResult into a ScanResult. control switches on the result type, casts to the
 * matching subclass and copies its display text; URI results also carry the address. Types not
 * listed set no text and mark the result as null. The three int constants are public request and
 * result codes that control does not read.
 */
package com.cyrotor.scancodelibrary;

import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.GeoParsedResult;
import com.google.zxing.client.result.ISBNParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;
import com.google.zxing.client.result.ProductParsedResult;
import com.google.zxing.client.result.SMSParsedResult;
import com.google.zxing.client.result.TelParsedResult;
import com.google.zxing.client.result.TextParsedResult;
import com.google.zxing.client.result.URIParsedResult;

public final class ScanParse {
    public static final int REQUESTCODE=1001;
    public static final int RESULTSUCCESS=1002;
    public static final int RESULTERROR=1003;

    /**
     * result must be non-null, since getType is called on it directly.
     */
    public  static ScanResult control(ParsedResult result) {
        ScanResult res=new ScanResult();
        ParsedResultType type = result.getType();
        // Each case casts only to the subclass that matches the reported type, so the casts hold.
        switch (type) {

            case ADDRESSBOOK:
                AddressBookParsedResult addressResult = (AddressBookParsedResult) result;
                res.setText(addressResult.getDisplayResult());
                break;
            case PRODUCT:
                ProductParsedResult productResult = (ProductParsedResult) result;
                res.setText(productResult.getDisplayResult());
                break;
            case ISBN:
                ISBNParsedResult isbnResult = (ISBNParsedResult) result;
                res.setText(isbnResult.getDisplayResult());
                break;
            case TEXT:
                TextParsedResult texttResult = (TextParsedResult) result;
                res.setText(texttResult.getDisplayResult());
                break;
            case GEO:
                GeoParsedResult geotResult = (GeoParsedResult) result;
                res.setText(geotResult.getDisplayResult());
                break;
            case URI:
                URIParsedResult uritResult = (URIParsedResult) result;
                // For URI results the address is stored separately, and the title, rather than the
                // display string, becomes the text.
                res.setUri(uritResult.getURI());
                res.setText(uritResult.getTitle());

                break;
            case TEL:
                TelParsedResult telResult = (TelParsedResult) result;
                res.setText(telResult.getDisplayResult());
                break;
            case SMS:
                SMSParsedResult smsResult = (SMSParsedResult) result;
                res.setText(smsResult.getDisplayResult());
                break;
            // Other types, for example EMAIL_ADDRESS or WIFI, produce a ScanResult with only the
            // null flag set here.
            default:
                res.setResultNull(true);
                break;
        }
        return res;
    }
}
