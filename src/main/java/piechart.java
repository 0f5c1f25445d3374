import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

// Java class file that draws a pie chart onto an image

// Methods inside the class: 
//   drawChart(Image img, double, ...)
//   drawPie(Image img, double dCP[], ...)
//   fillSlice(Image img, int iX,,,)
//   drawSliceLabels(Image img, double[] dCP, ...)
//   drawText(Image img, String sText, ...)
//   drawLabelBox(Image img, String sText, ...)
//   formatNumber(double dNumber, int iDecs)
//   padString(String St, int iWidth, int iJustify)

public class piechart  {

 /**
  * Every method reuses these static fields, so one drawing call must finish before another starts.
  */
 private static Graphics g;
 private static int ix;
 private static int iCenterX, iCenterY;
 private static int iLabelWidth, iLabelHeight;
 private static int iStartAngle;
 private static int iAngle;
 private static int iLabelX, iLabelY;
 private static double dSum, dOffset;
 private static double dDist, dArc;
 private static String sLabel;
 private static ImageObserver imgObserver;

 public final static void drawPie(Image img, double dCP[], boolean bValueLabel[], String sL[], int aiImgPos[][], Image aImg[], Color acC[], boolean[] bDo, int[] iDo, String[] sDo, int aiDimension[][], Font[] fo, Color[] cDo, String[] sLg, int iSq) {
  /* This method draws the slices of a pie chart image.
     It requires the 15 parameters.
     @param Image img The graphics/image object for the pie chart
     @param double dCP The array of values making up the chart
     @param boolean[] bValueLabel The flag array (not used)
     @param String[] sL The array of labels for each slice (not used)
     @param int[][] aiImgPos The 2-d array of image positions (not used)
     @param Image[] aImg The array of image objects (not used)
     @param Color[] acC The array of color objects for each slice
     @param boolean[] bDo The flag array Do
     @param int[] iDo The flag array Do
     @param String[] sDo The flag array Do (not used)
     @param int[][] aiDimension The 2-d array of text positions (not used)
     @param Font[] fo The array of font objects (not used)
     @param Color[] cDo The array of color objects (not used)
     @param String[] sLg The label array (not used)
     @param int iSq The viewing angle in degrees (1-90)
  */
     if (iSq > 90) {
      iSq = 90;
     }
     if (iSq < 1) {
      iSq = 1;
     }
     if (bDo[0] == false) {
      iSq = 90;
      iDo[7] = 0;
     }
     g = img.getGraphics();
     for (int iLayer = iDo[7] * 2; iLayer > -1; iLayer--) {  //Draws the layers of the 3-D edge, top face last
      iStartAngle = 0;
      dSum = 0;
      for (ix = 0; ix < iDo[0]; ix++) {
       dSum = dSum + dCP[ix];
      }
      for (ix = 0; ix < iDo[0]; ix++) {  //Number of pie slices
       iAngle = (int)Math.round(360 * dCP[ix] / dSum);
       //Correct the last slice when rounding problem occurs
       if (ix == iDo[0] - 1 && iStartAngle + iAngle < 360) {
        iAngle = 360 - iStartAngle;
       }
       // Every position, size, offset and thickness passed here is doubled, unlike the label code
       // in drawChart and drawSliceLabels.
       fillSlice(img, iDo[5] * 2, iDo[6] * 2 , iDo[3] * 2, iDo[1] * 2, iStartAngle, iAngle, acC[ix], iDo[7] * 2, iSq, iLayer);
       iStartAngle = iStartAngle + iAngle;
      }
     }
     g.dispose();
 }
 
 public final static void drawChart(Image img, double dCP[], double dPc[], boolean bValueLabel[], String sL[], int aiImgPos[][], Image aImg[], Color acC[], boolean[] bDo, int[] iDo, String[] sDo, int aiDimension[][], Font[] fo, Color[] cDo, String[] sLg, int iSq, String[] sTitles, Color[] cTitles, Font[] fTitles, int[][] aiTitlePos) {
  /* This method draws the images, slice labels, legend and titles of a pie chart image.
     It requires the 20 parameters.
     @param Image img The image object for the pie chart
     @param double dCP The array of values making up the chart
     @param double dPc The array of percentage (%) values
     @param boolean[] bValueLabel The flag array (not used)
     @param String[] sL The array of labels for each slice
     @param int[][] aiImgPos The 2-d array of image positions
     @param Image[] aImg The array of image objects
     @param Color[] acC The array of color objects for each slice
     @param boolean[] bDo The flag array Do
     @param int[] iDo The flag array Do
     @param String[] sDo The flag array Do
     @param int[][] aiDimension The 2-d array of text and legend positions
     @param Font[] fo The array of font objects
     @param Color[] cDo The array of color objects
     @param String[] sLg The label array (legends)
     @param int iSq The viewing angle in degrees (1-90)
     @param String[] sTitles The array of text titles for the chart
     @param Color[] cTitles The array of color objects for the titles
     @param Font[] fTitles The array of font objects for the titles
     @param int[][] aiTitlePos The 2-d array of text positions for the titles
  */
     if (iSq > 90) {
      iSq = 90;
     }
     if (iSq < 1) {
      iSq = 1;
     }
     // A flat chart forces a top view and writes 0 into the caller's iDo[7], so later calls with
     // the same array also draw no 3-D edge.
     if (bDo[0] == false) {
      iSq = 90;
      iDo[7] = 0;
     }
     g = img.getGraphics();
  //Draw the first five images before the chart
     if (iDo[12] > 5) {
      for (ix = 0; ix < 5; ix++) {
       if (aImg[ix] != null) {
        g.drawImage(aImg[ix], aiImgPos[ix][0], aiImgPos[ix][1], imgObserver);
       }
      }
     }
     else {
      for (ix = 0; ix < iDo[12]; ix++) {
       if (aImg[ix] != null) {
        g.drawImage(aImg[ix], aiImgPos[ix][0], aiImgPos[ix][1], imgObserver);
       }
      }
     }
     if (sDo[10] != "") {
      drawText(img, sDo[10], fo[10], cDo[10], aiDimension[10][0], aiDimension[10][1], 0);
     }
     iStartAngle = 0;
     // The label radius reaches 5 pixels past the pie width plus twice the push-out of a slice, so
     // labels clear a pushed-out rim.
     dDist = iDo[3] + 5 + 2 * iDo[1];
     iCenterX = iDo[5] + iDo[3] / 2;
     // Adds half of the ellipse height, iSq * width / 90, to reach the vertical centre.
     iCenterY = iDo[6] + iSq * iDo[3] / 180;
     g.setFont(fo[14]);
     FontMetrics f_m = g.getFontMetrics();
     dSum = 0;
     for (ix = 0; ix < iDo[0]; ix++) {
      dSum = dSum + dCP[ix];
     }
     for (ix = 0; ix < iDo[0]; ix++) {  //Number of pie slices
      // Each step adds half a slice angle on a 180-degree scale, twice per slice. So the label
      // sits at the slice's middle angle, and the start ends at the slice's end. For values 1, 1,
      // 2 the labels land at 45, 135 and 270 degrees.
      iAngle = (int)Math.round(180 * dCP[ix] / dSum);
      iStartAngle = iStartAngle + iAngle;
      dArc = iStartAngle / 57.29577951308232;
      if (bDo[0] == true) {
       iLabelX = iCenterX + (int)Math.round(Math.cos(dArc) * dDist / 2);
       // This is half of dDist, scaled vertically by iSq/90 to follow the tilted ellipse. With iSq
       // 90 it gives the same point as the flat branch.
       iLabelY = iCenterY - (int)Math.round(Math.sin(dArc) * iSq * dDist / 180.0);
      }
      else {
       dOffset = dDist * Math.cos(dArc) / 2.0;
       iLabelX = iCenterX + (int)Math.round(dOffset);
       dOffset = dDist * Math.sin(dArc) / 2.0;
       iLabelY = iCenterY - (int)Math.round(dOffset);
      }
         if (bDo[6] == true) {
          sLabel = formatNumber(dPc[ix], 2);
          sLabel = padString(sLabel, -1, 2);
          // This appends to the caller's sL entries, so each call adds another percentage to the
          // same label.
          sL[ix] = sL[ix] + " (" +sLabel + "%)";
         }
      if (sL[ix] != "" && sL[ix] != null) {
       // Labels left of the centre are moved left by their own width so they end at the anchor
       // point. Labels above the centre are raised one line.
       if (iLabelX < iCenterX) {
        iLabelWidth = f_m.stringWidth(sL[ix]);
       }
       else {
        iLabelWidth = 0;
       }
       if (iLabelY < iCenterY) {
        iLabelHeight = f_m.getHeight();
       }
       else if (bDo[0] == true) {
        // In 3-D, labels below the centre drop by the edge thickness so they clear the side of the
        // pie.
        iLabelHeight = -iDo[7];
       }
       else {
        iLabelHeight = 0;
       }
       if (bDo[3] == true) {
        drawText(img, sL[ix], fo[14], cDo[17], iLabelX - iLabelWidth, iLabelY - iLabelHeight, iDo[9]);
       }
      }
      iStartAngle = iStartAngle + iAngle;
     }
     if (bDo[5] == true) {
          int iLegendCount = sLg.length;
          int iLegendX, iLegendY;
          iLegendX = aiDimension[13][0];
          iLegendY = aiDimension[13][1];
          g.setFont(fo[15]);
          FontMetrics fmLegend = g.getFontMetrics();
          int iTextY = 0;
          int iMaxW = 0;
          int iMaxH;
          if (sDo[13] != null) {
           iMaxW = fmLegend.stringWidth(sDo[13]);
          }
          for (ix = 0; ix < iLegendCount; ix++) {
           if (sLg[ix] != null && fmLegend.stringWidth(sLg[ix]) > iMaxW) {
            iMaxW = fmLegend.stringWidth(sLg[ix]);
           }
          }
          // The legend width is a 10 pixel margin, a 15 pixel swatch, a 10 pixel gap, the widest
          // text, then 10 more.
          int iLegendWidth = iMaxW + 35 + 10;
          iMaxH = 15;
          if (fmLegend.getHeight() > iMaxH) {
           iMaxH = fmLegend.getHeight();
          }
          // Each row is at least 15 pixels high so the swatch fits, plus 10 of spacing. Three rows
          // with a 12 pixel font give 10 + 25 * 3 + 10 = 95.
          int iLegendHeight = 10 + (iMaxH + 10) * iLegendCount + 10;
          if (sDo[13] != null) {
           iLegendHeight = iLegendHeight + fmLegend.getHeight() + 10;
          }
          g.setColor(cDo[20]);
          g.fillRect(iLegendX, iLegendY, iLegendWidth, iLegendHeight);
          g.setColor(cDo[21]);
          g.drawRect(iLegendX, iLegendY, iLegendWidth, iLegendHeight);
          iTextY = iLegendY + 10;
          if (sDo[13] != null) {
           iTextY = iTextY + fmLegend.getHeight();
           g.setColor(cDo[22]);
           g.drawString(sDo[13], iLegendX + iLegendWidth / 2 - fmLegend.stringWidth(sDo[13]) / 2, iTextY);
           iTextY = iTextY + 10;
          }
          for (ix = 0; ix < iLegendCount; ix++) {
           iTextY = iTextY + iMaxH;
           if (sLg[ix] != null) {
                g.setColor(cDo[22]);
                g.drawString(sLg[ix], iLegendX + 25 + 10, iTextY);
           }
           // acC needs an entry for every legend label, not only for every slice.
           g.setColor(acC[ix]);
           // The swatch's bottom edge sits on the text baseline.
           g.fillRect(iLegendX + 10, iTextY - 15, 15, 15);
           g.setColor(cDo[21]);
           g.drawRect(iLegendX + 10, iTextY - 15, 15, 15);
           iTextY = iTextY + 10;
          }
     }
     if (iDo[12] > 5) {
      for (ix = 5; ix < iDo[12]; ix++) {
       if (aImg[ix] != null) {
        g.drawImage(aImg[ix], aiImgPos[ix][0], aiImgPos[ix][1], imgObserver);
       }
      }
     }
     for (ix = 0; ix < iDo[11]; ix++) {
      if (sTitles[ix] != "") {
       drawText(img, sTitles[ix], fTitles[ix], cTitles[ix], aiTitlePos[ix][0], aiTitlePos[ix][1], 0);
      }
     }
     g.dispose();
 }
 
 public final static void drawSliceLabels(Image img, double dCP[], boolean bValueLabel[], String sL[], int aiImgPos[][], Image aImg[], Color acC[], boolean[] bDo, int[] iDo, String[] sDo, int aiDimension[][], Font[] fo, Color[] cDo, String[] sLg, int iSq) {
  /* This method draws value labels on the slices of a pie chart image.
     It requires the 15 parameters.
     @param Image img The image object for the pie chart
     @param double dCP The array of counted values
     @param boolean[] bValueLabel The flag array telling which slices get a label
     @param String[] sL The array of labels for each slice (not used)
     @param int[][] aiImgPos The 2-d array of image positions (not used)
     @param Image[] aImg The array of image objects (not used)
     @param Color[] acC The array of color objects for each slice (not used)
     @param boolean[] bDo The flag array Do
     @param int[] iDo The flag array Do
     @param String[] sDo The flag array Do
     @param int[][] aiDimension The 2-d array of text positions (not used)
     @param Font[] fo The array of font objects
     @param Color[] cDo The array of color objects
     @param String[] sLg The label array (not used)
     @param int iSq The viewing angle in degrees (1-90)
  */
     if (iSq > 90) {
      iSq = 90;
     }
     if (iSq < 1) {
      iSq = 1;
     }
     if (bDo[0] == false) {
      iSq = 90;
      iDo[7] = 0;
     }
     g = img.getGraphics();
     iStartAngle = 0;
     dDist = iDo[3] + 5 + 2 * iDo[1];
     iCenterX = iDo[5] + iDo[3] / 2;
     iCenterY = iDo[6] + iSq * iDo[3] / 180;
     g.setFont(fo[13]);
     dSum = 0;
     for (ix = 0; ix < iDo[0]; ix++) {
      dSum = dSum + dCP[ix];
     }
     for (ix = 0; ix < iDo[0]; ix++) {  //Number of pie slices
      // As in drawChart, the angle is added twice per slice, so each value label sits at its
      // slice's middle angle.
      iAngle = (int)Math.round(180 * dCP[ix] / dSum);
      iStartAngle = iStartAngle + iAngle;
      dArc = iStartAngle / 57.29577951308232;
      if (bDo[0] == true) {
       iLabelX = iCenterX + (int)Math.round(Math.cos(dArc) * dDist / 2);
       iLabelY = iCenterY - (int)Math.round(Math.sin(dArc) * iSq * dDist / 180.0);
      }
      else {
       dOffset = dDist * Math.cos(dArc) / 2.0;
       iLabelX = iCenterX + (int)Math.round(dOffset);
       dOffset = dDist * Math.sin(dArc) / 2.0;
       iLabelY = iCenterY - (int)Math.round(dOffset);
      }
      if (bValueLabel[ix] == true) {
       sLabel = formatNumber(dCP[ix], iDo[8]);
       sLabel = padString(sLabel, -1, 2);
       if (sDo[14] != null) {
        sLabel = sDo[14] + sLabel;
       }
       if (sDo[15] != null) {
        sLabel = sLabel + sDo[15];
       }
       drawLabelBox(img, sLabel, fo[13], cDo[17], cDo[18], iLabelX, iLabelY);
       drawText(img, sLabel, fo[13], cDo[17], iLabelX, iLabelY, 0);
      }
      iStartAngle = iStartAngle + iAngle;
     }
     g.dispose();
 }

 public final static void fillSlice(Image img, int iX, int iY, int iW, int iPushOut, int iS, int iA, Color cObj, int iThi, int iSq, int iLayer) {
  /* This method fills a pie slice with the specific color.
     It requires the 11 parameters.
     @param Image img The image object for the pie chart
     @param int iX The x coordinate of the slice
     @param int iY The y coordinate of the slice
     @param int iW The width of the slice
     @param int iPushOut The distance the slice is moved out from the center
     @param int iS The start angle
     @param int iA The angle of this slice
     @param Color cObj The color of the slice
     @param int iThi The thickness of the 3-D slice (not used)
     @param int iSq The viewing angle in degrees (1-90)
     @param int iLayer The layer offset of the 3-D edge (0 = top face)
  */
     if (iSq > 90) {
      iSq = 90;
     }
     if (iSq < 1) {
      iSq = 1;
     }
     // 57.29577951308232 is 180 divided by pi, so this turns the slice's middle angle into
     // radians.
     double dSliceArc = (iS + iA / 2) / 57.29577951308232;  //Pi / 180 for correction
     int iSliceX = iX + (int)Math.round(Math.cos(dSliceArc) * iPushOut);
     // The vertical part of the push-out shrinks with the viewing angle, the same as the ellipse
     // height. With iSq 45 the slice moves half as far up or down as sideways.
     int iSliceY = iY - (int)Math.round(Math.sin(dSliceArc) * iSq * iPushOut / 90.0);
     Graphics gCaller = g;  //A calling method goes on with its own context
     g = img.getGraphics();
     if (iLayer == 0) {
      g.setColor(cObj);
     }
     else {
      g.setColor(cObj.darker());
     }
     // The ellipse height is iW scaled by iSq/90. For iW 200 and iSq 45 it is 100 pixels, and 90
     // gives a circle. Layers with iLayer above 0 are shifted down that many pixels and drawn
     // darker.
     g.fillArc(iSliceX, iSliceY + iLayer, iW, iSq * iW / 90, iS, iA);
     g.dispose();
     g = gCaller;
 }

 public final static void drawText(Image img, String sText, Font fo, Color cObj, int iX, int iY, int iD) {
  /* This method inserts text on graphics object.
     It requires the 7 parameters.
     @param Image img The image object for the pie chart
     @param String sText The text to insert in the image
     @param Font fo The font object
     @param Color cObj The color of the text
     @param int iX The x coordinate of the text
     @param int iY The y coordinate of the text
     @param int iD The drawing direction (vertical, 0 = default => horizontal)
  */
     Graphics gCaller = g;  //A calling method goes on with its own context
     g = img.getGraphics();
     g.setColor(cObj);
     g.setFont(fo);
     FontMetrics f_m = g.getFontMetrics();
     String sTmp;
     int iL = sText.length();
     switch (iD) {
      case 1:  //Vertical text downwards
       int iVString = f_m.getHeight();
       for (int iw = 0; iw < iL; iw++) {
        sTmp = sText.substring(iw, iw + 1);
        // The first character is drawn highest and the last one line above iY, so the text reads
        // downward.
        g.drawString(sTmp, iX, iY - iVString * (iL - iw));
       }
       break;
      case 2:  //Vertical text diagonally
       // Each character steps right and up by 70 percent of the font height.
       int iDString = 7 * f_m.getHeight() / 10;
       for (int iw = 0; iw < iL; iw++) {
        sTmp = sText.substring(iw, iw + 1);
        g.drawString(sTmp, iX + iw * iDString, iY - iw * iDString);
       }
       break;
      case 3:  //Vertical text upwards
       iVString = f_m.getHeight();
       for (int iw = 0; iw < iL; iw++) {
        sTmp = sText.substring(iw, iw + 1);
        // The first character is drawn at iY and each next one a line higher, so the text reads
        // upward.
        g.drawString(sTmp, iX, iY - iVString * iw);
       }
       break;
      case 4:  //Horizontal and right justified
       g.drawString(sText, iX - f_m.stringWidth(sText), iY);
       break;
      case 5:  //Horizontal and below box
       g.drawString(sText, iX, iY + f_m.getHeight());
       break;
      default:  //Horizontal text
       g.drawString(sText, iX, iY);
     }
     g.dispose();
     g = gCaller;
 }

 public final static void drawLabelBox(Image img, String sText, Font fo, Color cObj, Color cObj2, int iX, int iY) {
  /* This method draws a filled and framed box behind a label on the graphics object.
     It requires the 7 parameters.
     @param Image img The image object for the pie chart
     @param String sText The text the box is sized for
     @param Font fo The font object
     @param Color cObj The color of the frame
     @param Color cObj2 The fill color of the box
     @param int iX The x coordinate of the text
     @param int iY The y coordinate of the text
  */
     Graphics gCaller = g;  //A calling method goes on with its own context
     g = img.getGraphics();
     g.setFont(fo);
     FontMetrics f_m = g.getFontMetrics();
     g.setColor(cObj2);
     // The box reaches 4 pixels past the text on each side and 4 below the baseline. It must be
     // drawn before the text so the text stays on top.
     g.fillRect(iX - 4, iY - f_m.getHeight(), f_m.stringWidth(sText) + 8, f_m.getHeight() + 4);
     g.setColor(cObj);
     g.drawRect(iX - 4, iY - f_m.getHeight(), f_m.stringWidth(sText) + 8, f_m.getHeight() + 4);
     g.dispose();
     g = gCaller;
 }

 public final static String formatNumber(double dNumber, int iDecs) {
  /* This method formats a double value to a String object.
     It requires the 2 parameters.
     @param double dNumber  The double value to be converted
     @param int iDecs  The No of decimals
  */
     int decimals = Math.max(0, iDecs);
     // With no decimals, values under 1000 in size need no grouping and are returned as a plain
     // rounded number.
     if (decimals == 0 && dNumber < 1000 && dNumber > -1000) {
      return(Math.round(dNumber) + "");
     }
     // Adding the factor before cutting the first digit keeps leading zeros. Five hundredths at
     // two decimals becomes 105, then ".05".
     long factor = (long)Math.pow(10, decimals);
     long rounded = Math.round(dNumber * factor);
     long dec = (Math.abs(rounded) % factor) + factor;
     String str = "";
     if (decimals > 0) {
      str = "." + (dec + "").substring(1);
     }
     rounded = rounded / factor;
     if (rounded == 0) {
      // When the whole part rounds to zero, the sign is written by hand, so -0.25 gives "-0.25".
      if (dNumber < 0) return("-0" + str);
      else       return("0" + str);
     }
     else if (rounded > 0) {
      while (rounded >= 1) {
       dec = rounded % 1000;
       dec = dec + 1000;
       if (dec >= 1000 && rounded >= 1000) {
        // Groups of three digits are split by a space. Padding through + 1000 keeps inner zeros,
        // so 1234567.891 at two decimals gives "1 234 567.89". The top group is written without
        // padding.
        str = " " + ((dec)+"").substring(1) + str;
       }
       else str = (rounded % 1000) + str;
       rounded = rounded / 1000;
      }
      return(str);
     }
     else if (rounded < 0) {
      while (rounded <= -1) {
       dec = rounded % 1000;
       dec = dec - 1000;
       if (dec <= -1000 && rounded <= -1000) {
        // For negatives the group becomes -1xyz, and cutting two characters drops the sign and the
        // 1. The top group keeps its minus sign.
        str = " " + ((dec)+"").substring(2) + str;
       }
       else str = (rounded % 1000) + str;
       rounded = rounded / 1000;
      }
      return(str);
     }
     return(str);
 }

 public final static String padString(String St, int iWidth, int iJustify) {
  /* Pads a string with blanks. Right justified when iJustify is two. Centered when iJustify is one.
     Left justified when iJustify is zero. Returns the string.
     @param String St The string to format
     @param int iWidth The field width (negative = length of the string)
     @param int iJustify The justification (0=left, 1=centered, 2=right)
     @return String formatted String
  */
     String sTmp = "";
     int iLen, iRem, iVal;
     iLen = St.length();
     // With a negative width the field is exactly the string length, so the string comes back
     // unchanged, as it does for the -1 calls above.
     if (iWidth < 0) {
      iVal = iLen;
     }
     else iVal = iWidth;
     switch (iJustify) {
      case 1:
       if (iLen > iVal) {
        sTmp = St.substring((iLen - iVal) / 2, (iLen - iVal) / 2 + iVal);  //Put in middle field
       }
       else {
        // An odd blank goes on the right: "abc" centred in 6 gives one blank before and two after.
        // A string too long for the field keeps its middle part.
        iRem = (iVal - iLen) / 2;
        for (int iw = 0; iw < iRem; iw++) {
         sTmp = sTmp + " ";  //First place blanks
        }
        sTmp = sTmp + St;  //Then place the string
        for (int iw = 0; iw < iVal - iLen - iRem; iw++) {
         sTmp = sTmp + " ";  //Last place blanks
        }
       }
       break;
      case 2:
       if (iLen > iVal) {
        // A string too long for the field keeps its last characters.
        sTmp = St.substring(iLen - iVal);  //Put in end field
       }
       else {
        for (int iw = iLen; iw < iVal; iw++) {
         sTmp = sTmp + " ";  //First place blanks
        }
        sTmp = sTmp + St;  //Then place the string
       }
       break;
      default:  //Left justification
       if (iLen > iVal) {
        sTmp = St.substring(0, iVal);  //Put truncated string in buffer
       }
       else {
        sTmp = St;
        for (int iw = iLen; iw < iVal; iw++) {  //Then place blank spaces
         sTmp = sTmp + " ";
        }
       }
     }
     return(sTmp);
 }

}
