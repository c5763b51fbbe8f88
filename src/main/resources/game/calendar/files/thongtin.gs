Lịch âm dương Việt Nam cho điện thoại di động.
Xem ngày âm lịch, can chi, giờ hoàng đạo, ngày tốt xấu, đổi ngày âm dương và chu kì sinh học.
Lịch âm được tính theo múi giờ Việt Nam (GMT+7) từ năm 1906 đến năm 2037.
Phiên bản 1.0.